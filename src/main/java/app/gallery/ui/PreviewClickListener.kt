package app.gallery.ui

import android.view.View
import app.lottie.codec.Base64Decoder
import app.task.ItemRepository
import gallery.preview.PreviewActivity

class PreviewClickListener(val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.showSelectDialog(Base64Decoder.decodeBase64(byteArrayOf(), 12), {
            val item = activity.items[activity.currentIndex]
            ItemRepository.getInstance().removeItem(item)
        }) {}
    }
}
