/*
 * Dismisses the video dialog when playback reports an error, returning false so the error counts
 * as unhandled.
 */
package app.cleanup.albumguide

import android.media.MediaPlayer

class ErrorDismissListener(val fragment: VideoDialogFragment): MediaPlayer.OnErrorListener {

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        fragment.dismiss()
        return false
    }
}
