/*
 * Shows MediaItem entries as rows in a RecyclerView. onCreateViewHolder inflates the row layout
 * and CleanupViewHolder fills it in. bindData writes the author, sets the check mark from the
 * shared SelectionStore, picks an icon from the file path and shows a formatted size. On each bind
 * it attaches one listener to the check area and one to the whole row, and the row listener
 * reaches back through the holder's adapter to openCallback.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cache.util.FileUtils2
import app.cleanup.R
import app.cleanup.databinding.CleanupItemChildDocumentBinding
import app.util.format.SizeFormatter
import app.model2.MediaItem
import app.selection.SelectionStore
import app.ui.base.mvvm.BaseBindingAdapter

/**
 * openCallback is a var, so it can be replaced or cleared after construction; when it is null, row
 * taps do nothing.
 */
class CleanupAdapter(var openCallback: ((String) -> Unit)?) :
    BaseBindingAdapter<MediaItem>() {

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder( inflater: LayoutInflater,
                                      parent: ViewGroup): RecyclerView.ViewHolder {
        // The row is not attached here because RecyclerView adds it itself, and only the root view
        // is handed to the holder.
        return CleanupViewHolder(
            androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.cleanup_item_child_document, parent, false).root)
    }

    inner class CleanupViewHolder(itemview: View) : BindingViewHolder<MediaItem, androidx.databinding.ViewDataBinding>(itemview) {
        // 所属的适配器，供点击监听使用
        val adapter: CleanupAdapter
            get() = this@CleanupAdapter

        /**
         * A null item returns at once and leaves the row as it was. Otherwise both click listeners
         * are rebuilt so that they hold the item now shown.
         */
        override fun bindData(mediaItem: MediaItem?) {
            mediaItem ?: return
            (binding as CleanupItemChildDocumentBinding).authorView.text = mediaItem.author
            // The check state is looked up in the shared selection set on every bind, not stored
            // in the holder, so a recycled row shows the state of its new item.
            if (SelectionStore.instance.selected.contains(mediaItem)) {
                (binding as CleanupItemChildDocumentBinding).checkView.setBackgroundResource(R.drawable.cleanup_box_round_sel)
            } else {
                (binding as CleanupItemChildDocumentBinding).checkView.setBackgroundResource(R.drawable.cleanup_box_round_nor)
            }
            (binding as CleanupItemChildDocumentBinding).checkArea.setOnClickListener(
                ItemClickListener(
                    this,
                    mediaItem
                )
            )
            itemView.setOnClickListener(OpenClickListener(this, mediaItem))
            // The type checks run in this order and the first match picks the icon. A null path
            // skips the icon update altogether.
            val path = mediaItem.path
            if (path != null) {
                if (FileUtils2.isAudio(path)) {
                    (binding as CleanupItemChildDocumentBinding).iconView.setBackgroundResource(R.drawable.cleanup_icon_doc)
                } else if (FileUtils2.isVideo(path)) {
                    (binding as CleanupItemChildDocumentBinding).iconView.setBackgroundResource(R.drawable.cleanup_icon_ppt)
                } else if (FileUtils2.isImage(path)) {
                    (binding as CleanupItemChildDocumentBinding).iconView.setBackgroundResource(R.drawable.cleanup_icon_xsl)
                } else if (FileUtils2.isApk(path)) {
                    (binding as CleanupItemChildDocumentBinding).iconView.setBackgroundResource(R.drawable.cleanup_icon_pdf)
                } else if (FileUtils2.isDocument(path)) {
                    (binding as CleanupItemChildDocumentBinding).iconView.setBackgroundResource(R.drawable.cleanup_icon_txt)
                } else {
                    (binding as CleanupItemChildDocumentBinding).iconView.setBackgroundResource(R.drawable.cleanup_icon_other)
                }
            }
            // The text is whatever the helper call returns, with the number for mediaItem.end and
            // then its unit appended.
            val sizeView = (binding as CleanupItemChildDocumentBinding).sizeView
            sizeView.text =
                ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOO00O0o(byteArrayOf(), 76, sizeView)
                    .append(SizeFormatter.formatSize(mediaItem.end)).append(
                    SizeFormatter.formatUnit(mediaItem.end)
                ).toString()
        }
    }
}
