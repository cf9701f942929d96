/*
 * Registers a quiet notification channel once, the first time the object is touched, after logging
 * a decoded note.
 */
package app.util.platform

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.lottie.codec.Base64Decoder
import app.core.context.AppContext
import strings.decode.StringDecoder

object NotificationChannels {

    init {
        LogUtil.log(
            StringDecoder.decode(byteArrayOf(), 61), Base64Decoder.decode(byteArrayOf(), 238)
        )
        // Notification channels exist only from API 26, so older devices skip this whole block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance, no lights and no badge keep the channel silent; creating a channel
            // whose ID already exists updates it rather than adding a duplicate.
            val notificationChannel = NotificationChannel(
                StringDecoder.decode(byteArrayOf(), 15), Base64Decoder.decode(byteArrayOf(), 14),
                NotificationManager.IMPORTANCE_LOW
            )
            notificationChannel.enableLights(false)
            notificationChannel.setShowBadge(false)
            val systemService = AppContext.application.getSystemService(Base64Decoder.decode(byteArrayOf(), 130))
            (systemService as NotificationManager).createNotificationChannel(
                notificationChannel
            )
        }
        // The decoded values are not used.
        StringDecoder.decode(byteArrayOf(), 248)
        Base64Decoder.decode(byteArrayOf(), 144)
    }

}
