/*
 * Shows a list of SceneTag entries as rows that share one layout, each with an icon, title,
 * subtitle and a button. The adapter inflates the row view, and each holder registers one click
 * handler when it is created. The handler passes the tapped row's current position and its
 * SceneTag to the adapter's item listener. On each bind, the tag's type picks which icon and pair
 * of texts the row shows.
 */
package app.cleanup.point.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lottie.codec.Base64Decoder
import app.core.cleanup.feature.R
import app.databinding.applist.ItemCleanupPointBinding
import app.config.model.SceneTag
import app.core.ext.view.debounceClicks
import app.ui.base.mvvm.BaseBindingAdapter
import app.ui.base.mvvm.BaseBindingAdapter.BindingViewHolder
import support.text.StringDecoder

class CleanupPointAdapter : BaseBindingAdapter<SceneTag>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // The row is inflated without attaching to the parent, because RecyclerView attaches item
        // views itself.
        return CleanupPointViewHolder(androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.cleanup_item_point, parent, false).root)

    }

    /**
     * Being inner lets the holder reach members of its enclosing adapter instance.
     */
    inner class CleanupPointViewHolder(itemView: View) : BindingViewHolder<SceneTag, ItemCleanupPointBinding>(itemView) {

        /**
         * The handler is set once per holder rather than on every bind, so it reads layoutPosition
         * when the click happens and reports the row's position at that moment.
         */
        init {
            (mBinding as ItemCleanupPointBinding).button.debounceClicks {
                // With no listener set, the click does nothing.
                onItemClickListener?.run {
                    onItemClick(
                        it,
                        layoutPosition,
                        adapter.items[layoutPosition] as SceneTag
                    )
                }
            }
        }

        override fun bindData(data: SceneTag?) {
            // A null item throws here, so the holder must never be bound with null.
            val item = data!!
            // The first branch whose value equals the type wins. If no branch matches, nothing is
            // set, and a recycled view keeps the icon and texts from its last bind.
            when (item.type) {
                StringDecoder.decodeBytes(byteArrayOf(), 143) -> {
                    (mBinding as ItemCleanupPointBinding).icon.setImageResource(R.drawable.cleanup_icon_point_auto_clean)
                    (mBinding as ItemCleanupPointBinding).title.text =
                        StringDecoder.decodeBytes(byteArrayOf(), 134)
                    (mBinding as ItemCleanupPointBinding).subtitle.text =
                        Base64Decoder.decodeBase64(byteArrayOf(), 18)
                }
                Base64Decoder.decodeBase64(byteArrayOf(), 160) -> {
                    (mBinding as ItemCleanupPointBinding).icon.setImageResource(R.drawable.cleanup_icon_point_notify)
                    (mBinding as ItemCleanupPointBinding).title.text =
                        Base64Decoder.decodeBase64(byteArrayOf(), 160)
                    (mBinding as ItemCleanupPointBinding).subtitle.text =
                        StringDecoder.decodeBytes(byteArrayOf(), 22)
                }
                StringDecoder.decodeBytes(byteArrayOf(), 206) -> {
                    (mBinding as ItemCleanupPointBinding).icon.setImageResource(R.drawable.cleanup_icon_point_win)
                    (mBinding as ItemCleanupPointBinding).title.text =
                        Base64Decoder.decodeBase64(byteArrayOf(), 233)
                    (mBinding as ItemCleanupPointBinding).subtitle.text =
                        Base64Decoder.decodeBase64(byteArrayOf(), 25)
                }
                // This branch uses the same icon as the one above it, but sets different title and
                // subtitle text.
                Base64Decoder.decodeBase64(byteArrayOf(), 46) -> {
                    (mBinding as ItemCleanupPointBinding).icon.setImageResource(R.drawable.cleanup_icon_point_win)
                    (mBinding as ItemCleanupPointBinding).title.text =
                        Base64Decoder.decodeBase64(byteArrayOf(), 109)
                    (mBinding as ItemCleanupPointBinding).subtitle.text =
                        StringDecoder.decodeBytes(byteArrayOf(), 242)
                }

                Base64Decoder.decodeBase64(byteArrayOf(), 159) -> {
                    (mBinding as ItemCleanupPointBinding).icon.setImageResource(R.drawable.cleanup_icon_point_clean_alert)
                    (mBinding as ItemCleanupPointBinding).title.text =
                        Base64Decoder.decodeBase64(byteArrayOf(), 230)
                    (mBinding as ItemCleanupPointBinding).subtitle.text =
                        Base64Decoder.decodeBase64(byteArrayOf(), 187)
                }
            }
        }
    }

}
