/*
 * Formats byte counts as scaled text or size labels, and estimates receive speed in bytes per
 * second. getSpeed keeps its previous reading in lastTime and lastBytes, so each call measures the
 * interval since the call before.
 */
package app.net.check

import android.net.TrafficStats
import app.context.AppContexts
import app.lottie.codec.Base64Decoder.decodeBase64
import app.net.check.strings.StringDecoder.decodeBytes
import java.util.Locale

object TrafficStats2
{
    // Millisecond timestamp of the previous getSpeed call; it is 0 before the first call, so the
    // first result divides by the whole epoch time and comes out near zero.
    @JvmField
    @Volatile
    var lastTime = 0L;
    @JvmField
    @Volatile
    var lastBytes = 0L;

    init
    {
        decodeBase64(byteArrayOf(), 229)
    }

    /**
     * Format bytes
     */
    @JvmStatic
    fun formatBytes(bytes: Long): String 
    {
        // Thresholds are strict, so exactly 1048576 bytes takes the kilobyte branch as 1024.0, and
        // 1536 bytes passes 1.5 to the kilobyte format.
        return when 
        {
            // 1024 * 1024 * 1024
            bytes > 1073741824 -> String.format(Locale.getDefault(), 
                decodeBytes(byteArrayOf(), 21), 
                (bytes / 1024f / 1024f / 1024f)
            )

            bytes > 1048576 -> 
            {
                String.format(
                    Locale.getDefault(),
                    decodeBytes(byteArrayOf(), 255),
                    bytes / 1024.0f / 1024,
                )
            }

            bytes > 1024 -> 
            {
                String.format(
                    Locale.getDefault(),
                    decodeBytes(byteArrayOf(), 140), 
                    (bytes / 1024f)
                )
            }

            else -> String.format(Locale.getDefault(), 
                decodeBase64(byteArrayOf(), 199), 
                (bytes * 1f)
            )
        }
    }

     /**
     * Get size label
     */
    @JvmStatic
    fun getSizeLabel(
        bytes: Long
    ): String 
    {
        return when
        {
            // Checks run from largest down; 2097152 bytes exceeds 1 MiB but not 10 MiB, so it gets
            // the second label.
            bytes > 10 * 1024 * 1024 -> decodeBytes(byteArrayOf(), 116)

            bytes > 1024 * 1024 -> decodeBytes(byteArrayOf(), 225)

            bytes > 512 * 1024 -> decodeBase64(byteArrayOf(), 177)

            bytes > 100 * 1024 -> decodeBase64(byteArrayOf(), 28)

            bytes > 1024 -> decodeBytes(byteArrayOf(), 100)

            else -> decodeBytes(byteArrayOf(), 98)
        }
    }

    /**
     * Get traffic speed
     */
    @JvmStatic
    fun getSpeed(): Long 
    {
        // If per-uid receive counting is unsupported the reading is 0; otherwise the device-wide
        // total is used, not the uid count.
        val receivedBytes =
            if (TrafficStats.getUidRxBytes(AppContexts.getApplicationContext().applicationInfo.uid) == TrafficStats.UNSUPPORTED.toLong()) 0L else TrafficStats.getTotalRxBytes()

        val time = System.currentTimeMillis()
        // Two calls within the same millisecond divide by zero in float, which toLong turns into
        // Long.MAX_VALUE, 0 or Long.MIN_VALUE depending on the sign of the byte delta.
        val speed: Float = (receivedBytes - lastBytes) * 1000f / (time - lastTime)

        Logger.logInfo(decodeBytes(byteArrayOf(), 117), 
            decodeBytes(byteArrayOf(), 16) +
            (receivedBytes - lastBytes) + 
            decodeBytes(byteArrayOf(), 109) +
            (time - lastTime) + 
            decodeBytes(byteArrayOf(), 119) +
            speed
        )

        lastTime = time

        lastBytes = receivedBytes

        return speed.toLong()
    }
}
