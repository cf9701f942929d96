/*
 * Holds one process-wide MediaPlayer reference that any caller may set or clear.
 */
package animation

import android.media.MediaPlayer

object SharedPlayer {
    @JvmField
    var player: MediaPlayer? = null
}
