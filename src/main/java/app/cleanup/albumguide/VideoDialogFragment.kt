/*
 * Full-screen dialog that plays the video at videoPath and closes itself. onCreateView inflates
 * the layout and wires the video view: once the player is prepared, playback starts, and an error,
 * a tap or the end of playback each lead to dismissal. binding is assigned only in onCreateView,
 * so onPause and onDestroyView depend on it having run.
 */
package app.cleanup.albumguide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.gallery.ui.LayoutRes
import app.cleanup.gallery.databinding.VideoDialogBinding
import app.common.base.ui.dialog.BaseBindingDialog
import app.common.base.ui.util.screen.ScreenSize

class VideoDialogFragment(val videoPath: String = ""): BaseBindingDialog() {

    lateinit var binding: VideoDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.cleanupx_dialog_video, container, false)

        binding.videoView.let {
            it.setVideoPath(videoPath)
            it.setOnPreparedListener(VideoStartListener(it))
            it.setOnErrorListener(ErrorDismissListener(this))
            it.setOnClickListener(DismissClickListener(this))
            it.setOnCompletionListener(VideoCompletionListener(this))
        }

        return binding
    }

    override fun getDialogWidth(): Int = ScreenSize.width()

    override fun getDialogHeight(): Int = ScreenSize.height()

    /**
     * Stops and frees the player when the view is torn down, so playback does not outlive the
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.videoView.stopPlayback()
        binding.videoView.suspend()
    }

    override fun onPause() {
        super.onPause()
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        }
    }

    companion object
}
