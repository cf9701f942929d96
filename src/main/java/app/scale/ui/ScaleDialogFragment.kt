package app.scale.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.core.util.ScreenSize
import app.common.base.ui.dialog.BaseBindingDialog
import app.dazibao.databinding.ScaleBinding
import app.storage.KvStore as AppPrefs
import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import app.view.GuideSkipHelper
import common.text.StringDecoder
import common.textscale.TextScale

/**
 * Dialog for choosing text scale.
 */
class ScaleDialogFragment : BaseBindingDialog() {

    private lateinit var binding: ScaleBinding

    /**
     * Inflates the binding and keeps it in [binding].
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        ScaleBinding.inflate(
            inflater,
            container,
            false
        ).also { binding = it }
        return binding
    }

    override fun getTheme(): Int {
        return ScreenSize.layoutId()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBroadcaster.reportError(Base64Decoder.decodeBase64(ByteArray(0), 88))
    }

    /**
     * Sets up the seek bar (three levels, starting at the current progress) and the
     * confirm button, then stores the time the dialog was shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBroadcaster.reportError(Base64Decoder.decodeBase64(ByteArray(0), 240))

        binding.seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(this))
        binding.seekBar.setMax(2)
        binding.seekBar.setProgress(
            TextScale.getInstance().getProgress()
        )

        GuideSkipHelper.showGuideSkip(binding.confirmButton, SeekBarConfirmAction(this))

        AppPrefs.instance.mmkv.encode(
            StringDecoder.decodeBytes(ByteArray(0), 128),
            System.currentTimeMillis()
        )
    }

    companion object {
        init {
            Base64Decoder.decodeBase64(ByteArray(0), 49)
        }

        /**
         * Computes the scale for the given seek bar level and applies it.
         */
        @JvmStatic
        fun applyScale(fragment: ScaleDialogFragment, i: Int) {
            val textScale = TextScale.getInstance()
            val scale = textScale.getScale(i)
            textScale.state.update(scale)
        }

        @JvmStatic
        fun getBinding(fragment: ScaleDialogFragment): ScaleBinding {
            return fragment.binding
        }
    }

    override fun getDialogGravity(): Int {
        return 81
    }
}
