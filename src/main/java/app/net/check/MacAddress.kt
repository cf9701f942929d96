/*
 * Looks up the hardware address of one network interface, picked by a name decoded at run time,
 * and returns it as text built byte by byte with a decoded format. If no interface matches, or
 * listing interfaces throws, it returns the whole content of a file whose path is decoded at run
 * time. It returns null only when both sources fail.
 */
package app.net.check

import app.lottie.codec.Base64Decoder.decodeBase64
import app.net.check.strings.StringDecoder.decodeBytes
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.NetworkInterface
import java.util.Collections

/**
 * Get MAC address
 */
object MacAddress {
    /**
     * Get MAC address
     *
     * @return MAC address
     */
    @JvmStatic
    val macAddress: String?
        get() {
            var macAddress: String? = null
            try {
                val interfaces =
                    Collections.list(NetworkInterface.getNetworkInterfaces())
                for (networkInterface in interfaces) {
                    // Only the first interface with a matching name is used; the break below ends
                    // the scan.
                    if (networkInterface.name == decodeBytes(byteArrayOf(), 215)) {
                        val macBytes = networkInterface.hardwareAddress
                        // A matched interface with no hardware address yields an empty string,
                        // which is non-null and so skips the file fallback.
                        if (macBytes == null) {
                            macAddress = ""
                        } else {
                            val result = StringBuilder()
                            for (b in macBytes) {
                                result.append(String.format(decodeBytes(byteArrayOf(), 149), b))
                            }
                            // Removes the final character of the joined output; a zero-length
                            // address leaves the builder empty and gives an empty string.
                            if (result.isNotEmpty()) result.deleteCharAt(result.length - 1)
                            // Get MAC address data
                            macAddress = result.toString()
                        }
                        break
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (macAddress != null) {
                return macAddress
            }
            // Fall back to reading the address from a file
            var inputStream: FileInputStream? = null
            var writer: StringWriter? = null
            var `in`: BufferedReader? = null
            try {
                // The file is read whole in 2048-char chunks with a decoded charset, and its text
                // is returned unchanged, line breaks included.
                inputStream = FileInputStream(decodeBase64(byteArrayOf(), 95))
                writer = StringWriter()
                val buffer = CharArray(2048)
                `in` = BufferedReader(
                    InputStreamReader(inputStream, decodeBytes(byteArrayOf(), 204))
                )
                var n = 0
                while (`in`.read(buffer).also { n = it } != -1) {
                    writer.write(buffer, 0, n)
                }
                // Get MAC address data
                macAddress = writer.toString()
                return macAddress
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                // Each reader is null-checked because opening may have failed part way.
                `in`?.close()
                writer?.close()
                inputStream?.close()
            }
            return null
        }
}
