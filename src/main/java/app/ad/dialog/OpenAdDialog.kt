/*
 * Shows a transparent, undimmed dialog anchored to the top of the screen that loads an ad from
 * AdManager into the binding's container. Callers build it through createWith, or newInstance,
 * which sets args and callback before the dialog is shown. onCreateView applies the banner flag.
 * onViewCreated makes the window full screen, rejects an empty unit id or a non-preload unit that
 * is not ready, and otherwise starts the load. The callback is delivered at most once: the load's
 * completion lambda passes the result and clears it, and onDismiss reports ERROR only if it is
 * still set.
 */
package app.ad.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.ViewDataBinding

import com.vellafen.api.biz.ad.entity.ad.AdStatus

import lib.text.StringDecoder

import app.model2.ActionConsumer

import app.ad.open.R

import app.ad.open.databinding.AdDialogBinding

import app.process.util.LogHelper

import app.ad.load.impl.AdManager

import app.ui.host.impl.ViewGroupHost

import ad.slot.model.AdResult

import ad.slot.model.support.AdRequest

import app.guard.call.util.helper.StringBuilderHelper

import app.lottie.codec.Base64Decoder

import app.common.base.ui.dialog.BaseBindingDialog

/**
 * 开屏广告 Dialog
 */
class OpenAdDialog : BaseBindingDialog() {

    companion object {
        init {
            Base64Decoder.decode(byteArrayOf(), 29)
        }

        /**
         * Wraps the status-only consumer in AdStatusListener, so callers receive just the
         * AdStatus. The banner follows isPreload, so isPreload=false gives isBannerVisible=false,
         * and isCloseable is always false on this path.
         */
        fun newInstance(
            adUnitId: String,
            isPreload: Boolean = true,
            callback: ActionConsumer<AdStatus>
        ): OpenAdDialog {
            return createWith(
                args = AdDialogArgs(adUnitId, isPreload, isCloseable = false, isBannerVisible = isPreload),
                callback = AdStatusListener(callback)
            )
        }
        
        /**
         * args and callback are plain fields assigned after construction, so an instance built any
         * other way keeps the default args below.
         */
        fun createWith(
            args: AdDialogArgs,
            callback: ActionConsumer<in AdResult<AdRequest>>
        ): OpenAdDialog {
            val dialog = OpenAdDialog()
            dialog.args = args
            dialog.callback = callback
            return dialog
        }

        fun getArgs(dialog: OpenAdDialog): AdDialogArgs = dialog.args
    }
    
    /**
     * The default has an empty unit id, which onViewCreated rejects with result code -2.
     */
    var args: AdDialogArgs = AdDialogArgs("", false, false, false)
    lateinit var binding: AdDialogBinding
    /**
     * Nullable so that it can be cleared after the first delivery.
     */
    var callback: ActionConsumer<in AdResult<AdRequest>>? = null
    
    override fun getTheme(): Int {
        return R.style.OpenThemeDialog_Full
    }
    
    override fun getVariableId(): Int {
        return -1
    }
    
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewDataBinding {
        // The banner visibility is set here, so args must already be assigned before the view is
        // created.
        binding = AdDialogBinding.inflate(layoutInflater, parent, false)
        
        // 显示或隐藏 Banner
        binding.adBanner.visibility = if (args.isBannerVisible) View.VISIBLE else View.GONE
        
        return binding
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        
        dialog.window?.apply {
            // A zero dim amount leaves whatever is behind the dialog at full brightness.
            setDimAmount(0f)
        }
        
        return dialog
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 设置全屏
        dialog?.window?.let { window ->
            StringBuilderHelper.invokeOnView(byteArrayOf(), 58, window.decorView, 5638)
            // Display cutout modes exist only from API 28 (P). The attributes object is assigned
            // back to the window so that the change takes effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val attributes = window.attributes
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = attributes
            }
        }
        
        val message = StringBuilder()
        StringBuilderHelper.appendDecoded(byteArrayOf(), 209, message, args.adUnitId)
        LogHelper.logDebug(
            StringDecoder.decode(byteArrayOf(), 122),
            message.append(Base64Decoder.decode(byteArrayOf(), 93)).append(args.isPreload).toString()
        )
        
        // 加载广告
        if (args.adUnitId.orEmpty().isEmpty()) {
            // With an empty id, the loader is never called.
            LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 133), Base64Decoder.decode(byteArrayOf(), 108))
            setResultCode(-2)
            dismissAllowingStateLoss()
            return
        }
        
        val adloader = AdManager.getInstance()
        
        // 检查广告是否可用（如果不是预加载状态）
        if (!args.isPreload && !adloader.isReady(args.adUnitId)) {
            LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 68), Base64Decoder.decode(byteArrayOf(), 17))
            adloader.isAdAvailable(args.adUnitId)
            setResultCode(-2)
            // callback is not cleared on this path, so onDismiss still sends an ERROR result after
            // code -2.
            dismissAllowingStateLoss()
            return
        }
        
        // 加载广告
        adloader.loadWithCallbacks(
            args.adUnitId,
            ViewGroupHost(binding.adContainer),
            this,
            { args.isFullscreen = true },
            { result ->
                callback?.accept(result)
                // Clearing the callback before dismissing stops onDismiss from sending a second,
                // ERROR result.
                callback = null
                dismissAllowingStateLoss()
            }
        )
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This reached only when the dialog closes before the load delivers a result. The message
        // is chosen by isFullscreen, which the loader's first lambda sets to true.
        callback?.accept(
            AdResult(
                AdRequest(args.adUnitId),
                AdStatus.ERROR,
                if (args.isFullscreen) Base64Decoder.decode(byteArrayOf(), 245) else Base64Decoder.decode(byteArrayOf(), 164)
            )
        )
        // Cleared so that a repeated dismiss cannot report again.
        callback = null
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    override fun getWindowAnimations(): Int {
        return -1
    }
    
    override fun getDialogGravity(): Int {
        return Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }
    
    override fun getBackgroundDrawable(): Drawable {
        return resources.getDrawable(android.R.color.transparent, null)
    }
    
    /**
     * Only the four constructor values take part in equals, hashCode and copy. The body properties
     * are mutable state outside them.
     */
    data class AdDialogArgs(
        val adUnitId: String,
        val isPreload: Boolean,
        val isCloseable: Boolean,
        val isBannerVisible: Boolean
    ) {
        var isFullscreen: Boolean = false
        var viewHidden: Boolean = false
        var source: String? = null
        var label: String? = null
        var extraKey: String? = null
        var extraValue: String? = null
    }
    
    /**
     * Adapts a status-only consumer to the full AdResult callback by forwarding result.status.
     */
    class AdStatusListener(private val callback: ActionConsumer<AdStatus>) : ActionConsumer<AdResult<AdRequest>> {
        override fun accept(result: AdResult<AdRequest>) {
            callback.accept(result.status)
        }
    }
}
