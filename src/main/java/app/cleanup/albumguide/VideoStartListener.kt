/*
 * Starts the video view once its player is prepared, so playback begins without a tap.
 */
package app.cleanup.albumguide

import android.media.MediaPlayer
import android.widget.VideoView

class VideoStartListener(val videoView: VideoView): MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        videoView.start()
    }

}
