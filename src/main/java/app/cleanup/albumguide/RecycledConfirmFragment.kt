/*
 * Confirmation dialog that shows a count of pending items and lets the user confirm or cancel
 * through a ConfirmCallback. The host supplies the items and a mode string via setItems, and the
 * callback via setConfirmCallback, before the view is built. onCreateView then reads that state
 * once: it picks which container to show, derives the wording from the first item's path, builds
 * colored count text and loads an ad into the ad container. The confirm and cancel buttons notify
 * the callback and then dismiss, while the close button only dismisses.
 */
package app.cleanup.albumguide

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.host.impl.HostFactory
import app.ad.load.impl.AdManager
import app.cleanup.album.R
import app.data.item.Item
import app.cleanup.album.databinding.CleanupxDialogRecycledConfirmBinding
import ooOoooO.o000O.o000ooOO.span.SpanFactory
import app.ui.swipe.SwipeViewHolder
import app.common.base.ui.dialog.BaseBindingDialog
import app.ui.dialog.base.common.drawable.shape.BackgroundDrawable
import app.lottie.codec.Base64Decoder
import core.codec.StringDecoder

/**
 * Cleanup confirmation dialog with two display modes.
 */
class RecycledConfirmFragment : BaseBindingDialog() {

    private lateinit var binding: CleanupxDialogRecycledConfirmBinding

    interface ConfirmCallback {
        fun delete()
        fun onCancel()
    }

    /**
     * Nullable, so clicks with no callback attached still dismiss the dialog without notifying
     * anyone.
     */
    var listener: ConfirmCallback? = null
    private val items = mutableListOf<Item>()
    /**
     * Read only in onCreateView, so changing it after the view exists has no visible effect.
     */
    private var mode: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.cleanupx_dialog_recycled_confirm,
            container,
            false
        )

        // Show one of the two containers depending on the mode
        when (mode) {
            // If mode matches neither branch, both containers keep whatever visibility the layout
            // declares.
            StringDecoder.decodeBytes(byteArrayOf(), 79) -> {
                binding.cancelContainer.visibility = View.VISIBLE
                binding.deleteContainer.visibility = View.GONE
            }
            Base64Decoder.decodeBase64(byteArrayOf(), 148) -> {
                binding.deleteContainer.visibility = View.VISIBLE
                binding.cancelContainer.visibility = View.GONE
            }
        }

        binding.closeButton.setOnClickListener { dismiss() }
        // The callback is notified first and then the dialog closes; with a null listener the
        // button just closes it.
        binding.okButton.setOnClickListener {
            listener?.delete()
            dismiss()
        }
        binding.dismissButton.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }

        val totalSize = items.size
        // With no items the dialog closes right away and the text and ad setup below are skipped;
        // the state-loss variant lets this run even after state is saved.
        if (totalSize == 0) { dismissAllowingStateLoss(); return binding }
        // Only the first item's path drives the wording, so a mixed list is described by its first
        // entry; a null path throws here.
        val itemPath = items[0].path!!
        val type = if (itemPath.contains(StringDecoder.decodeBytes(byteArrayOf(), 133))) Base64Decoder.decodeBase64(byteArrayOf(), 178) else Base64Decoder.decodeBase64(byteArrayOf(), 8)
        val operationType = if (itemPath.contains(StringDecoder.decodeBytes(byteArrayOf(), 167))) StringDecoder.decodeBytes(byteArrayOf(), 55) else StringDecoder.decodeBytes(byteArrayOf(), 127)
        binding.descriptionText.text = operationType + StringDecoder.decodeBytes(byteArrayOf(), 109)
        binding.countText.text = Base64Decoder.decodeBase64(byteArrayOf(), 150) + operationType
        val spanFactory = SpanFactory()
        val countColor = StringDecoder.decodeBytes(byteArrayOf(), 29)
        // The count and type are joined without a separator, so 3 items give "3" directly followed
        // by type. An empty color yields plain text; otherwise Color.parseColor must accept the
        // string.
        val countSpan = if (countColor.isEmpty()) SpannableStringBuilder("$totalSize$type") else spanFactory.createColoredText(
            "$totalSize$type",
            Color.parseColor(countColor)
        )
        val contentSpan = SpannableStringBuilder().apply {
            append(Base64Decoder.decodeBase64(byteArrayOf(), 41))
            append(countSpan)
            append(
                spanFactory.createColoredText(
                    Base64Decoder.decodeBase64(byteArrayOf(), 100),
                    Base64Decoder.decodeBase64(byteArrayOf(), 60).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
                )
            )
        }

        val hintSpan = SpannableStringBuilder().apply {
            // The hint reuses countSpan, so the message and hint show the same count in the same
            // color.
            append(countSpan)
            append(
                spanFactory.createColoredText(
                    StringDecoder.decodeBytes(byteArrayOf(), 166),
                    Base64Decoder.decodeBase64(byteArrayOf(), 217).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
                )
            )
        }

        binding.messageText.setText(contentSpan)
        binding.hintText.setText(hintSpan)

        // Load the ad into its container
        AdManager.instance.loadAd(
            StringDecoder.decodeBytes(byteArrayOf(), 42),
            HostFactory.wrap(binding.adContainer),
            this,
            SwipeViewHolder()
        ) { }

        return binding
    }

    fun setConfirmCallback(callback: ConfirmCallback) {
        listener = callback
    }

    // Updates the data
    fun setItems(newItems: List<Item>, newMode: String) {
        // This must run before the view is created, since onCreateView reads mode and items only
        // once.
        mode = newMode
        items.clear()
        items.addAll(newItems)
    }

    override fun getBackgroundDrawable(): Drawable {
        return BackgroundDrawable(context, 0)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = RecycledConfirmFragment()
    }

}
