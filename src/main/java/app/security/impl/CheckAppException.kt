/*
 * Waits one second, then, on API 28 and above, checks the app's signing certificate. It takes the
 * first APK content signer, parses it as a certificate and digests its encoded form. It then
 * formats the digest with MacFormatter and compares it with a decrypted reference string. Below
 * API 28 no check runs and the result stays true. A failure while reading leaves the signature
 * null, so the comparison alone decides the outcome.
 */
package app.security.impl

import android.content.pm.PackageManager
import android.os.Build
import app.context.AppContexts
import app.net.check.Logger
import app.net.check.MacFormatter
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory

suspend fun checkAppException(): Boolean {
    kotlinx.coroutines.delay(1000)
    var checkResult = true
    var sign: String? = null

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        try {
            val application = AppContexts.getApplication()
            val packageInfo =
                application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            // Only the first signer is read, so an APK with several signers is judged by that one
            // alone.
            val signatureBytes = packageInfo.signingInfo.apkContentsSigners[0].toByteArray()
            val byteStream: InputStream = ByteArrayInputStream(signatureBytes)
            val certificateFactory = CertificateFactory.getInstance(app.common3.decryptText(byteArrayOf(), 198))
            val x509Cert = certificateFactory.generateCertificate(byteStream)
            val messageDigest = MessageDigest.getInstance(app.common3.decryptText(byteArrayOf(), 106))
            val publicKey = messageDigest.digest(x509Cert.encoded)
            sign = MacFormatter.formatMacAddress(publicKey)
        } catch (e: NoSuchFieldError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If reading failed, the logged value ends in the text null from string concatenation.
        Logger.logInfo(app.common3.decryptText(byteArrayOf(), 82), app.common3.decryptText(byteArrayOf(), 249) + sign)
        Logger.logInfo(app.common3.decryptText(byteArrayOf(), 167), app.text.decodeText(byteArrayOf(), 119))
        // The check passes only when the formatted digest equals the decrypted reference text
        // exactly.
        checkResult = app.common3.decryptText(byteArrayOf(), 222) == sign
    }
    return checkResult
}
