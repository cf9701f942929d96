/*
 * Handles a click by sharing exactly one selected item through the system chooser. It reads the
 * selection from SelectionStore and does nothing when the selection is empty. It shows a toast and
 * stops when more than one item is selected. An item with a source URI is shared as it is.
 * Otherwise its label is read as a file path and turned into a URI before sharing. Both branches
 * save the host model's position to TabTypeStore before the chooser starts.
 */
package app.batch.select

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.common.core.di.graph.holder.AppComponentHolder
import app.lottie.codec.Base64Decoder
import app.selection.SelectionStore
import app.ui.common.ToastUtils
import app.ui.tabs.TabTypeStore
import androidx.core.content.FileProvider as ShareFileProvider
import support.text.StringDecoder
import java.io.File

class FileShareClickListener(private val host: DocumentCleanFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val items = SelectionStore.instance.selected
        // An empty selection ends the click silently, with no message.
        if (items.isEmpty()) return
        // With two or more items selected, only the toast is shown, so only single-item selections
        // reach the share code.
        if (items.size > 1) {
            ToastUtils.showOnMainThread(Base64Decoder.decode(byteArrayOf(), 24))
            return
        }
        val item = items[0]
        val source = item.source
        if (source != null) {
            // The position is saved before startActivity on this branch, and again at the same
            // point on the file branch.
            TabTypeStore.saveTypeKey(DocumentCleanFragment.requireModel(host).position)
            val activity = host.requireActivity()
            val uri = item.source!!
            val intent = Intent(Base64Decoder.decode(byteArrayOf(), 45)).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), 152), uri)
                type = Base64Decoder.decode(byteArrayOf(), 115)
            }
            activity.startActivity(
                Intent.createChooser(intent, StringDecoder.decode(byteArrayOf(), 230))
            )
            return
        }
        TabTypeStore.saveTypeKey(DocumentCleanFragment.requireModel(host).position)
        val activity = host.requireActivity()
        // The label is used as a filesystem path, so an item without a source must carry a real
        // path here.
        val imagePath = item.label
        val file = File(imagePath)
        // If the file is missing, the click ends with no message.
        if (!file.exists()) return
        val intent = Intent(Base64Decoder.decode(byteArrayOf(), 238))
        // On API 24 and later, an empty authority string ends the click before getUriForFile is
        // called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && StringDecoder.decode(byteArrayOf(), 233).isEmpty()) return
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ShareFileProvider.getUriForFile(
                AppComponentHolder.baseAppComponent.context,
                StringDecoder.decode(byteArrayOf(), 233),
                file
            )
        } else {
            // Below API 24, a plain file URI is still allowed.
            Uri.fromFile(file)
        }
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 96), uri)
        intent.type = StringDecoder.decode(byteArrayOf(), 66)
        activity.startActivity(
            Intent.createChooser(intent, Base64Decoder.decode(byteArrayOf(), 59))
        )
    }
}
