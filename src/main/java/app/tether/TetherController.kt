/*
 * Turns tethering on and off through ConnectivityManager and WifiManager methods that are found by
 * name and called by reflection. enable runs a fixed chain of steps. If tethering is already
 * active, it calls HotspotHelper.instance.disableWifi, then applies the WifiConfiguration. When no
 * tethered interfaces are reported, it builds a runtime subclass of a class loaded by name, whose
 * calls ProxyInvocationHandler turns into log lines, and passes it to a start method. Each
 * reflective step catches and logs its own exception, so one failure does not stop later steps.
 * disable delegates to stopTethering, and isEnabled maps isTethered to 1 or 0.
 */
package app.tether

import android.bluetooth.BluetoothAdapter
import android.net.ConnectivityManager
import android.net.wifi.WifiConfiguration
import android.os.Handler
import java.io.File
import app.common.diagnostics.logging.core.factory.ConfigValueFactory

internal class TetherController : WifiApController() {
    /**
     * Resolved on first access. It tries getSystemService with a name string first, falls back to
     * the class-based lookup, and throws NullPointerException if both give null, so the cast is
     * never applied to null.
     */
    val connectivityManagerLazy =
        core.util.delegates.LazyFactory.Coroutines.create {
            (context.getSystemService(
                common.text.StringDecoder.decodeBytes(
                    byteArrayOf(),
                    21
                )
            ) ?: context.getSystemService(ConnectivityManager::class.java)
                ?: throw NullPointerException(
                    app.lottie.codec.Base64Decoder.decodeBase64(
                        byteArrayOf(),
                        167
                    )
                )) as ConnectivityManager
        }
    /**
     * Being a getter, the logger is fetched from ConfigValueFactory on every use rather than
     * stored.
     */
    val logger get() = ConfigValueFactory.loggerFor(common.text.StringDecoder.decodeBytes(byteArrayOf(), 97))

    /**
     * Returns a new ApConfig built from the Bluetooth adapter's name with an empty second value
     * when that name can be read and is non-empty; otherwise returns config unchanged. Whether
     * tethering started is only logged, never returned.
     */
    override fun enable(config: HotspotHelper.ApConfig): HotspotHelper.ApConfig {
        // The second value of the config is never logged; a fixed mask is written in its place.
        logger.logInfo(common.text.StringDecoder.decodeBytes(byteArrayOf(), 32) + config.ssid + common.text.StringDecoder.decodeBytes(byteArrayOf(), 67) + "***" + "}")

        val wifiConfiguration: WifiConfiguration = config.toWifiConfiguration()

        try {
            // isEnabled is 1 only when isTethered finds at least one tethered interface.
            if (isEnabled() == 1) {
                HotspotHelper.instance.disableWifi()
            }
        } catch (e: Exception) {
            logger.logException(e, common.text.StringDecoder.decodeBytes(byteArrayOf(), 241))
        }

        try {
            // The method is looked up by name with a single WifiConfiguration parameter; if it is
            // missing, the exception is logged and enable carries on.
            wifiManager.javaClass.getMethod(
                app.lottie.codec.Base64Decoder.decodeBase64(
                    byteArrayOf(),
                    12
                ), WifiConfiguration::class.java
            )
                .invoke(wifiManager, wifiConfiguration)
        } catch (e: Exception) {
            logger.logException(e, common.text.StringDecoder.decodeBytes(byteArrayOf(), 94))
        }

        val callback = object : BaseAdapter {
            override fun onSuccess() {
                logger.logInfo(
                    app.lottie.codec.Base64Decoder.decodeBase64(
                        byteArrayOf(),
                        107
                    )
                )
            }

            override fun onFailure() {
                logger.logWarning(
                    common.text.StringDecoder.decodeBytes(
                        byteArrayOf(),
                        29
                    )
                )
            }
        }

        // Set to true only when the start call returns without throwing; it selects which of the
        // two closing log lines is written.
        var tethered = false
        if (isTethered()) {
            logger.logDebug(
                app.lottie.codec.Base64Decoder.decodeBase64(
                    byteArrayOf(),
                    149
                )
            )
        } else {
            var success = true

            val localCallback = callback

            val codeCacheDir = context.codeCacheDir

            var callbackProxy: Any? = null
            try {
                // Generate a runtime subclass of the callback class that reports to the local callback
                val callbackClass = loadTetherClass()
                val proxyBuilder = ooOoooO.o000o0Oo.o000ooOO.oOOoOoO0.o000ooOO(callbackClass)

                // The generated class is written to a subdirectory named "1" under the app's code
                // cache directory, which is created before generation runs.
                val outputPath = File(codeCacheDir, "" + Integer.toString(1))
                proxyBuilder.o0OOo00_3 = outputPath
                outputPath.mkdir()
                proxyBuilder.o000O_3 = ProxyInvocationHandler((localCallback))

                callbackProxy = proxyBuilder.ooOOO0O0()
            } catch (e: Exception) {
                // On any failure to load the base class or build the proxy, success becomes false
                // and the start call is skipped, leaving tethered false.
                logger.logException(e, app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(), 55))
                success = false
            }

            if (success) {
                try {
                    // The start method is resolved with (int, boolean, callback class, Handler)
                    // parameters, matching the proxy built above.
                    val startTethering = connectivityManager::class.java.getDeclaredMethod(
                        common.text.StringDecoder.decodeBytes(
                            byteArrayOf(),
                            117
                        ),
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        loadTetherClass(),
                        Handler::class.java
                    )
                    if (startTethering != null) {
                        // Passes 0, false, the generated proxy and a null Handler; results come
                        // back through the proxy to localCallback.
                        startTethering.invoke(connectivityManager, 0, false, callbackProxy, null)
                        logger.logDebug(
                            common.text.StringDecoder.decodeBytes(
                                byteArrayOf(),
                                84
                            )
                        )
                    } else {
                        logger.logError(
                            app.lottie.codec.Base64Decoder.decodeBase64(
                                byteArrayOf(),
                                137
                            )
                        )
                    }
                    tethered = true
                } catch (e: Exception) {
                    logger.logException(e, common.text.StringDecoder.decodeBytes(byteArrayOf(), 201))
                }
            }
        }


        if (tethered) {
            logger.logInfo(common.text.StringDecoder.decodeBytes(byteArrayOf(), 16))
        } else {
            logger.logInfo(
                app.lottie.codec.Base64Decoder.decodeBase64(
                    byteArrayOf(),
                    93
                )
            )
        }

        try {
            // getDefaultAdapter returns null on devices without Bluetooth; reading the name then
            // throws, which is caught, logged, and ends with config being returned.
            val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
            val adapterName = defaultAdapter.name
            if (!adapterName.isNullOrEmpty()) {
                return HotspotHelper.ApConfig(adapterName, "")
            }
        } catch (e: Exception) {
            logger.logException(e, common.text.StringDecoder.decodeBytes(byteArrayOf(), 226))
        }

        return config
    }

    override fun isEnabled(): Int {
        return if (isTethered()) 1 else 0
    }

    /**
     * Calls a no-argument ConnectivityManager method found by name and treats a non-empty result
     * array as tethered. A null or empty result, or any exception, yields false.
     */
    fun isTethered(): Boolean {
        try {
            val method = connectivityManager::class.java.getDeclaredMethod(common.text.StringDecoder.decodeBytes(
                byteArrayOf(),
                12
            ))

            val interfaces = method.invoke(connectivityManager) as? Array<String>

            logger.logDebug(app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(), 42))
            logger.logDebug(interfaces.toString())
            // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 0: a null array
            // gives 0 > 0, false; two interfaces give 2 > 0, true.
            return interfaces?.size ?: 0 > 0
        } catch (e: Exception) {
            logger.logException(e, app.lottie.codec.Base64Decoder.decodeBase64(byteArrayOf(), 61))
        }

        return false
    }

    /**
     * Calls a ConnectivityManager method found by name with the single int 0. Failures are logged
     * with the exception text appended and the stack trace printed; nothing is rethrown.
     */
    fun stopTethering() {
        try {
            val stopTethering = connectivityManager::class.java.getDeclaredMethod(
                common.text.StringDecoder.decodeBytes(
                    byteArrayOf(),
                    90
                ), Int::class.javaPrimitiveType
            )
            stopTethering.invoke(connectivityManager, 0)

            logger.logDebug(common.text.StringDecoder.decodeBytes(byteArrayOf(), 173))
        } catch (e: Exception) {
            logger.logException(
                e,
                app.lottie.codec.Base64Decoder.decodeBase64(
                    byteArrayOf(),
                    14
                ) + e
            )
            e.printStackTrace()
        }
    }

    override fun disable() {
        logger.logInfo(common.text.StringDecoder.decodeBytes(byteArrayOf(), 222))
        try {
            // stopTethering already catches Exception itself, so this handler guards only against
            // errors raised outside its try block.
            stopTethering()
        } catch (e: Exception) {
            logger.logException(
                e,
                app.lottie.codec.Base64Decoder.decodeBase64(
                    byteArrayOf(),
                    167
                )
            )
        }
    }

    /**
     * Returns null rather than throwing when the named class is missing, so every caller must
     * allow for a null class.
     */
    fun loadTetherClass(): Class<*>? {
        try {
            return Class.forName(
                app.lottie.codec.Base64Decoder.decodeBase64(
                    byteArrayOf(),
                    78
                )
            )
        } catch (e: ClassNotFoundException) {
            logger.logException(
                e,
                app.lottie.codec.Base64Decoder.decodeBase64(
                    byteArrayOf(),
                    199
                ) + e
            )
            return null
        }
    }

    /**
     * Reads the lazy value on every access, so the system service is resolved the first time any
     * tethering method needs it.
     */
    val connectivityManager: ConnectivityManager get() = connectivityManagerLazy.value
}
