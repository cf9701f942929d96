package androidx.media

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media2.player.MediaPlayer

/** Pauses a video ad's player with its page and releases it when the page is destroyed. */
class MediaObserver(private val player: MediaPlayer) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        player.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        player.close()
    }
}
