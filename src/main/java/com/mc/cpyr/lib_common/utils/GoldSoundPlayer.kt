package com.mc.cpyr.lib_common.utils

import android.content.Context
import android.media.MediaPlayer
import animation.SharedPlayer
import com.mc.cpyr.lib_common.R

/** Plays the gold sound, one shared player for the games. */
object GoldSoundPlayer {

    fun play(context: Context) {
        if (SharedPlayer.player == null) {
            SharedPlayer.player = MediaPlayer.create(context.applicationContext, R.raw.libcommon_gold)
        }
        SharedPlayer.player?.start()
    }
}
