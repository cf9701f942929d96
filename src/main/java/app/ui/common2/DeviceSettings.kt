/*
 * Starts system settings screens from the launch context, checks one permission against the
 * application context, and asks whether a location provider is enabled. Every action, permission,
 * scheme, service and provider name is produced at call time by StringDecoder or Base64Decoder
 * rather than written as a literal.
 */
package app.ui.common2

import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import androidx.core.content.ContextCompat
import app.lottie.codec.Base64Decoder
import app.context.AppContexts
import text.decode.StringDecoder

object DeviceSettings
{

    init
    {
        // Decoded once at class load; the value is not kept
        Base64Decoder.decodeBase64(byteArrayOf(), 181)
    }

    @JvmStatic
    fun openAppSettings(): Boolean
    {
        val intent = Intent(StringDecoder.decodeBytes(byteArrayOf(), 68))
        // NEW_TASK lets the start succeed even when the launch context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContexts.getLaunchContext().startActivity(intent)
        // True only means startActivity returned; a failed start throws instead.
        return true
    }

    @JvmStatic
    fun isPermissionGranted(): Boolean
    {
        return ContextCompat.checkSelfPermission(
            AppContexts.getApplication(),
            Base64Decoder.decodeBase64(byteArrayOf(), 251)
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun openAppDetails()
    {
        val intent = Intent(StringDecoder.decodeBytes(byteArrayOf(), 190))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The URI carries this app's package name as its scheme-specific part, with no fragment.
        val uri = Uri.fromParts(
            Base64Decoder.decodeBase64(byteArrayOf(), 165),
            AppContexts.getApplication().packageName, null
        )
        intent.data = uri
        AppContexts.getLaunchContext().startActivity(intent)
    }

    @JvmStatic
    fun isGpsEnabled(): Boolean
    {
        // If the service is missing or not a LocationManager, the method answers true instead of
        // reporting the provider as off.
        val locationManager =
            AppContexts.getApplication().getSystemService(Base64Decoder.decodeBase64(byteArrayOf(), 248)) as? LocationManager ?: return true
        return locationManager.isProviderEnabled(Base64Decoder.decodeBase64(byteArrayOf(), 181))
    }
}
