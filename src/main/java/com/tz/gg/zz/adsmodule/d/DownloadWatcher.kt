/*
 * Broadcast receiver that handles three actions on download ids. On the first, it sends a message
 * with the id on a named channel and watches the matching task. On the second, it posts a message
 * on that channel. The third is ignored.
 */
package com.tz.gg.zz.adsmodule.d

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.concurrent.atomic.AtomicBoolean
import strings.codec.StringCodec
import app.text.codec.core.impl.TextCodec
import app.download.action.DownloadEnv as Env
import app.base.ui.kit.util.channel.Channels

class DownloadWatcher(context: Context) : BroadcastReceiver() {

    /**
     * Keeps the application context so the receiver does not hold an Activity alive.
     */
    val context: Context = context.applicationContext
    val registered = AtomicBoolean(false)

    private fun getDownloadManager(): Channels.Channel {
        return Channels.named(StringCodec.decode(byteArrayOf(), 216))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        // A null or unmatched action falls through with no effect.
        when (intent.action) {

            StringCodec.decode(byteArrayOf(), 149) -> {
                val id = intent.getLongExtra(StringCodec.decode(byteArrayOf(), 23), -1)
                // Ids of zero or less are ignored, including the -1 default for a missing extra.
                if (id > 0) {
                    getDownloadManager().send(StringCodec.decode(byteArrayOf(), 158) + id)

                    // Uses the same id to find the task after the message is sent.
                    Env.watch(Env.findTask(id))
                }
            }
            StringCodec.decode(byteArrayOf(), 167) -> {
                val id = intent.getLongExtra(TextCodec.decode(byteArrayOf(), 241), -1)
                if (id > 0) {
                    getDownloadManager().post(StringCodec.decode(byteArrayOf(), 137) + id)
                }
            }
            StringCodec.decode(byteArrayOf(), 226) -> {
                // 不做处理
            }
        }
    }

}
