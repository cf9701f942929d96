/*
 * Fans battery status callbacks out to a set of listeners and keeps listener exceptions from
 * reaching the caller. Each callback walks the listeners in insertion order. On the first
 * Exception it stops and passes that exception to ConfigValueFactory.report, together with a
 * message built in place from a byte array.
 */
package app.battery.lock.rx

import app.common.config.remote.value.factory.ConfigValueFactory

/**
 * Forwards every callback to all registered listeners and reports failures.
 */
class CompositeWatcher : BatteryStatusCallback {

    /**
     * A public mutable set: insertion order fixes the call order, and adding an equal listener
     * twice keeps one entry, so that listener is called once per event.
     */
    @JvmField
    val listeners = LinkedHashSet<BatteryStatusCallback>()

    override fun onPowerChanged(isCharging: Boolean) {
        try {
            if (listeners.isNotEmpty()) {
                // If a listener throws, the listeners after it in the set miss this change;
                // Errors, which are not Exceptions, are not caught and propagate to the caller.
                listeners.forEach { it.onPowerChanged(isCharging) }
            }
        } catch (e: Exception) {
            // Decodes the report message in place
            val bytes = byteArrayOf()
            // Walks from the last byte down so each byte is XORed with its still-unchanged
            // predecessor; the first byte is then XORed with a fixed constant.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (175 xor bytes[0].toInt()).toByte()
            ConfigValueFactory.report(e, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onStart() {
        try {
            if (listeners.isNotEmpty()) {
                listeners.forEach { it.onStart() }
            }
        } catch (e: Exception) {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (184 xor bytes[0].toInt()).toByte()
            ConfigValueFactory.report(e, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onStop() {
        try {
            if (listeners.isNotEmpty()) {
                listeners.forEach { it.onStop() }
            }
        } catch (e: Exception) {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (106 xor bytes[0].toInt()).toByte()
            ConfigValueFactory.report(e, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onDestroy() {
        try {
            if (listeners.isNotEmpty()) {
                listeners.forEach { it.onDestroy() }
            }
        } catch (e: Exception) {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (79 xor bytes[0].toInt()).toByte()
            ConfigValueFactory.report(e, String(bytes, Charsets.UTF_8))
        }
    }

    /**
     * The forwarded throwable is passed on unchanged; only exceptions thrown by the listeners
     * themselves are reported.
     */
    override fun onError(throwable: Throwable) {
        try {
            if (listeners.isNotEmpty()) {
                listeners.forEach { it.onError(throwable) }
            }
        } catch (e: Exception) {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (22 xor bytes[0].toInt()).toByte()
            ConfigValueFactory.report(e, String(bytes, Charsets.UTF_8))
        }
    }
}
