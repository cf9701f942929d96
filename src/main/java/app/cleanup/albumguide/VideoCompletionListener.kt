/*
 * When playback ends, suspends the video view to free its player, then dismisses the dialog.
 */
package app.cleanup.albumguide

import android.media.MediaPlayer

class VideoCompletionListener(val fragment: VideoDialogFragment): MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        fragment.binding.videoView.suspend()
        fragment.dismiss()
    }

}
