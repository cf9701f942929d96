/*
 * Keeps the three option views of ScaleDialogFragment highlighted in step with its SeekBar and
 * passes every progress value to applyScale. Because this runs on each progress change, the scale
 * is applied while the bar moves, not only on confirm.
 */
package app.scale.ui

import android.widget.SeekBar
import app.lottie.codec.Base64Decoder
import app.data.EventBroadcaster
import lib.strings.StringDecoder

class SeekBarChangeListener(val owner: ScaleDialogFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only the option matching the current progress stays highlighted.
        ScaleDialogFragment.getBinding(owner).option0.isSelected = false
        ScaleDialogFragment.getBinding(owner).option1.isSelected = false
        ScaleDialogFragment.getBinding(owner).option2.isSelected = false

        // A progress outside 0 to 2 leaves all three options unselected but still reaches
        // applyScale below.
        when (progress) {
            0 -> {
                ScaleDialogFragment.getBinding(owner).option0.isSelected = true
                // fromUser is false for programmatic setProgress calls, so only changes made by
                // the user report an event.
                if (fromUser) EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 80))
            }
            1 -> {
                ScaleDialogFragment.getBinding(owner).option1.isSelected = true
                if (fromUser) EventBroadcaster.reportError(Base64Decoder.decode(byteArrayOf(), 17))
            }
            2 -> {
                ScaleDialogFragment.getBinding(owner).option2.isSelected = true
                if (fromUser) EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 30))
            }
        }

        ScaleDialogFragment.applyScale(owner, progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
