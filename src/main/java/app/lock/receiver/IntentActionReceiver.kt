/*
 * Turns three broadcast actions into events on a lazily created observer sink. An update action
 * copies the value and type extras into one shared event object. Start and stop actions set its
 * action code to 2 or 4, check the settings flags, and may report an error before forwarding the
 * same object. Every dispatch passes that one instance, so each broadcast overwrites fields that
 * earlier listeners received.
 */
package app.lock.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.lottie.strings.EncryptedStrings
import app.events.relay.ObserverAdapter
import app.data.EventBroadcaster
import app.nav.stack.SettingsFlags

class IntentActionReceiver : BroadcastReceiver() {

    companion object {
        /**
         * This one instance is reused for all broadcasts, and fields a branch does not set keep
         * their last values.
         */
        val sharedEvent = ReceiverEvent()
        /**
         * Built on the first dispatchEvent call and seeded with action 1 and value 0.
         */
        val eventSink = lazy { ObserverAdapter(ReceiverEvent(1, 0)) }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts with a null context, intent or action are ignored.
        if (context == null || intent == null || intent.action == null) return
        when {
            // The match is case-sensitive. This branch leaves action as the last start or stop set
            // it.
            intent.action.equals(EncryptedStrings.updateAction(), ignoreCase = false) -> {
                val event = sharedEvent
                event.value = intent.getIntExtra(EncryptedStrings.valueExtra(), 0)
                event.type = intent.getIntExtra(EncryptedStrings.typeExtra(), -1)
                dispatchEvent(event)
            }
            intent.action.equals(EncryptedStrings.startAction(), ignoreCase = false) -> {
                val event = sharedEvent
                event.action = 2
                event.type = intent.getIntExtra(EncryptedStrings.typeExtra(), -1)
                // The flag check runs before dispatch, so any error report comes before the event.
                handleAction(event.action)
                dispatchEvent(event)
            }
            intent.action.equals(EncryptedStrings.stopAction(), ignoreCase = false) -> {
                val event = sharedEvent
                event.action = 4
                event.type = intent.getIntExtra(EncryptedStrings.typeExtra(), -1)
                handleAction(event.action)
                dispatchEvent(event)
            }
        }
    }

    // Reports the state change depending on the two settings flags
    fun handleAction(state: Int) {
        // Start (2) reports unless both enabled and active are set. Stop (4) reports unless
        // enabled is set and active is clear. For example, stop with enabled and active both true
        // reports, and enabled false always reports.
        when (state) {
            2 -> if (SettingsFlags.getInstance().enabled.get()) {
                if (!SettingsFlags.getInstance().active.get()) {
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (170 xor bytes[0].toInt()).toByte()
                    EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
                }
            } else {
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (170 xor bytes[0].toInt()).toByte()
                EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
            }
            4 -> if (SettingsFlags.getInstance().enabled.get()) {
                if (SettingsFlags.getInstance().active.get()) {
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (228 xor bytes[0].toInt()).toByte()
                    EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
                }
            } else {
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (228 xor bytes[0].toInt()).toByte()
                EventBroadcaster.reportError(String(bytes, Charsets.UTF_8))
            }

            else -> {}
        }
    }

    fun dispatchEvent(event: ReceiverEvent) {
        // The first call creates the sink.
        eventSink.value.accept(event)
    }

    // Mutable state carried by broadcast events
    class ReceiverEvent() {
        /**
         * -1 is the same default used when the type extra is absent.
         */
        var type: Int = -1
        var action: Int = 0
        var value: Int = 0

        /**
         * In this code it is used only for the sink's seed event, whose type stays -1.
         */
        constructor(action: Int, value: Int) : this() {
            this.action = action
            this.value = value
        }
    }
}
