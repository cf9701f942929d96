/*
 * Holds process-wide popup state: an active flag and a pending coroutine job, both handled by
 * reset(). reset() runs when called directly, and also when the lock-screen listener registered at
 * initialisation gets an intent with a matching action. reportImpression is separate from that
 * state: it tags the flow config with scene and number, then reports an event carrying the
 * placement's type.
 */
package app.exitprompt

import android.content.Context
import android.content.Intent
import app.ad.load.impl.RuleBuilder
import app.analytics.store.EventReporter
import app.battery.lock.rx.LockScreenManager
import app.config.ConfigValueFactory
import app.popup.flow.factory.FlowConfig
import app.text.StringCipher
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

object PopupManager {
    /**
     * This tag is used for the log line written by reset().
     */
    val tag: String = StringCipher.decode(byteArrayOf(), 240)

    // Cleared by reset().
    val active = AtomicBoolean(false)

    // Cancelled by reset() while still active.
    var pendingJob: Job? = null

    /**
     * The listener is registered once, on first access to this object, so lock-screen events
     * arriving before that are not handled.
     */
    init {
        LockScreenManager.addListener(object : LockScreenManager.Listener {
            override fun onEvent(context: Context, intent: Intent) {
                // Decode the obfuscated bytes in place
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 67).toByte()
                // Only an exact action match triggers reset(); other intents, including ones with
                // a null action, are ignored.
                if (String(bytes, Charsets.UTF_8) == intent.action) {
                    reset()
                }
            }
        })
    }

    /**
     * The default lazy is synchronized, so one Gson instance is built on first use and shared
     * across threads.
     */
    val gson: Gson by lazy { Gson() }

    fun reportImpression(placementId: String, showSource: FlowConfig, number: Int,isOnlyStream: Boolean) {
        // For example, scene "home" with number 2 stores the value "home#2".
        showSource.setValue(showSource.scene + "#" + number)
        val eventName = when (isOnlyStream) {
            false -> StringCipher.decode(byteArrayOf(), 131)
            true -> StringCipher.decode(byteArrayOf(), 186)
        }
        // A fixed default is used when the placement has no identity or its type is null.
        val spaceCode = RuleBuilder.instance().findIdentity(placementId)?.type
            ?: StringCipher.decode(byteArrayOf(), 135)
        EventReporter.reportEvent(
            showSource.scene, eventName, placementId, spaceCode, StringCipher.decode(byteArrayOf(), 152)
        )
    }

    fun reset() {
        ConfigValueFactory.logInfo(tag, StringCipher.decode(byteArrayOf(), 22))
        // Only a job that is still active is cancelled, and the field keeps its reference
        // afterwards.
        pendingJob?.takeIf { it.isActive }?.cancel()
        active.set(false)
    }
}
