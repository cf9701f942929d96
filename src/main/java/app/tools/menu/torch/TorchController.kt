/*
 * Switches the device torch on and off through a process-wide singleton that keeps a CameraManager
 * and an initialized flag. turnOn fetches the manager again on each call and, on API 23 and up,
 * calls setTorchMode with true. turnOff acts only when the flag is set and calls setTorchMode with
 * false. Each sets the flag after its attempt, even when setTorchMode threw and the exception was
 * caught.
 */
package app.tools.menu.torch

import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import app.context.AppContexts
import app.lottie.codec.Base64Decoder
import text.codec.StringDecoder

object TorchController {

    var initialized = false

    /**
     * Reading this before initCameraManager throws UninitializedPropertyAccessException. turnOff
     * reads it only when initialized is true, and only turnOn sets that after calling
     * initCameraManager.
     */
    lateinit var cameraManager: CameraManager

    fun initCameraManager() {
        initialized = false
        cameraManager = AppContexts.getApplicationContext()
            .getSystemService(StringDecoder.decode(byteArrayOf(), 93)) as CameraManager
    }


    fun turnOn() {
        initCameraManager()
        if (initialized) {
            return
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    cameraManager.setTorchMode(StringDecoder.decode(byteArrayOf(), 187), true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val packageManager: PackageManager = AppContexts.getApplicationContext().packageManager
                // Below API 23 the torch is not touched: a system feature whose name matches the
                // decoded string throws, and otherwise the flag is still set.
                val featureInfoList = packageManager.systemAvailableFeatures
                featureInfoList.forEach {
                    if (StringDecoder.decode(byteArrayOf(), 5) == it.name) {
                        // the pre-M camera is never set up, so this path always fails
                        throw UninitializedPropertyAccessException(
                            "lateinit property " + Base64Decoder.decode(byteArrayOf(), 185) + " has not been initialized"
                        )
                    }
                }
            }
            initialized = true

        }
    }

    fun turnOff() {
        if (!initialized) {
            return
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // the pre-M camera is never set up, so this path always fails
                throw UninitializedPropertyAccessException(
                    "lateinit property " + Base64Decoder.decode(byteArrayOf(), 246) + " has not been initialized"
                )
            }
            val cameraManager = cameraManager
            try {
                cameraManager.setTorchMode(StringDecoder.decode(byteArrayOf(), 22), false)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
            initialized = false
        }
    }


}
