package app.system.rom.detect

import app.device.DeviceChecks

/**
 * Which ROM family the device runs, by the manufacturer families [DeviceChecks] tells apart.
 */
object RomDetector {

    @JvmStatic
    fun isStockRom(): Boolean = DeviceChecks.isFirstFamily()

    @JvmStatic
    fun isVendorRom(): Boolean = DeviceChecks.isSecondFamily()

    @JvmStatic
    fun isCustomRom(): Boolean = DeviceChecks.isThirdFamily()

    @JvmStatic
    fun isGlobalRom(): Boolean = DeviceChecks.isFourthFamily()
}
