package app.device.rom.check

/** The device families of [app.device.DeviceChecks], under the names the settings shortcuts choose by. */
object DeviceChecks {
    fun isAutoStartFallbackDevice(): Boolean = app.device.DeviceChecks.isFirstFamily()
    fun isAutoStartDevice(): Boolean = app.device.DeviceChecks.isSecondFamily()
    fun isGenericIntentsDevice(): Boolean = app.device.DeviceChecks.isThirdFamily()
    fun isSdkAwareDevice(): Boolean = app.device.DeviceChecks.isFourthFamily()
}
