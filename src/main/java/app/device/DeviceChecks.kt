package app.device

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import app.base.di.AppComponentHolder
import app.config.online.SessionManager
import java.io.File
import java.util.Locale

/**
 * Checks on the device (form, emulator, root, manufacturer family) and the device switches of the
 * online config.
 */
object DeviceChecks {

    /** The device's manufacturer as [deviceId] and its build as [displayValue]. */
    class DeviceIdentity(val deviceId: String, val displayValue: String)

    private val identity by lazy {
        DeviceIdentity(Build.MANUFACTURER.orEmpty().lowercase(Locale.ROOT), Build.DISPLAY.orEmpty())
    }

    /**
     * Manufacturers of the device families the config tells apart, in the order of
     * [isFirstFamily] .. [isFourthFamily]. None is listed, so no device is in a family.
     */
    private val families: List<String> = emptyList()

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.appContext()

    fun info(): DeviceIdentity = identity

    fun getDeviceInfo(): DeviceIdentity = identity

    private fun isFamily(index: Int): Boolean =
        families.getOrNull(index)?.equals(identity.deviceId, ignoreCase = true) == true

    fun isFirstFamily(): Boolean = isFamily(0)

    fun isSecondFamily(): Boolean = isFamily(1)

    fun isThirdFamily(): Boolean = isFamily(2)

    fun isFourthFamily(): Boolean = isFamily(3)

    /** Whether the device takes the show-when-locked path. No device is listed for it. */
    fun isSupported(): Boolean = false

    /** Whether the device needs a pause after its activities were closed. No device is listed for it. */
    fun needsSleep(): Boolean = false

    /** Whether the device needs the extra start flag. No device is listed for it. */
    fun isRestrictedDevice(): Boolean = false

    fun sdkInt(): Int = Build.VERSION.SDK_INT

    fun hasWd(): Boolean = SessionManager.getSessionOrEmpty().adConfig?.hasWd() == true

    fun hasYx(): Boolean = SessionManager.getSessionOrEmpty().adConfig?.hasYx() == true

    fun isTablet(): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    fun isPhone(): Boolean {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return telephony != null && telephony.phoneType != TelephonyManager.PHONE_TYPE_NONE
    }

    fun isEmulator(): Boolean =
        Build.FINGERPRINT.orEmpty().startsWith("generic") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" ||
            Build.PRODUCT.orEmpty().contains("sdk")

    fun isRooted(): Boolean =
        Build.TAGS.orEmpty().contains("test-keys") ||
            listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }
}
