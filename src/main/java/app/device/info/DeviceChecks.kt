package app.device.info

import android.os.Build

object DeviceChecks {

    /** Whether the device needs the extra start flag. No device is listed for it. */
    fun isRestrictedDevice(): Boolean = false

    fun sdkInt(): Int = Build.VERSION.SDK_INT
}
