/*
 * On click, opens PreviewActivity's select dialog. Its first callback removes the item at the
 * activity's current index from ItemRepository.
 */
package app.gallery.ui

import android.view.View
import app.lottie.codec.Base64Decoder
import app.task.ItemRepository
import gallery.ui.preview.PreviewActivity

class PreviewClickListener(val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        PreviewActivity.showSelectDialog(activity, Base64Decoder.decodeBase64(byteArrayOf(), 12), {
            // The index is read when the callback runs, not when the click happens.
            val item = activity.items[activity.currentIndex]
            ItemRepository.instance.removeItem(item)
        }) {}
    }
}
