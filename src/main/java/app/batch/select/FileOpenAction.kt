/*
 * Opens a file path in another app after logging a sort click. The fragment's DetailViewModel
 * position picks the logged click value, and the file's extension is mapped to a MIME type through
 * MimeTypeMap. A view Intent carrying the file's URI is started only when some app other than this
 * one can handle it. Otherwise, or when launching fails, a toast is shown on the main thread
 * instead.
 */
package app.batch.select

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.MimeTypeMap
import app.lottie.StringDecoder
import app.lottie.codec.Base64Decoder
import app.tracking2.EventLogger
import app.ui.common.ToastUtils
import app.ui.tabs.FileUtils
import app.viewmodel.DetailViewModel
import java.io.File

class FileOpenAction(private val fragment: DocumentSortFragment) : Function1<String, Unit> {
    override fun invoke(path: String) {

        val ownerFragment = fragment

        val position = (ownerFragment.mModel as DetailViewModel).position
        val bundleKey = StringDecoder.decodeBytes(byteArrayOf(), 144)
        // Only positions 2 and 4 get their own click values; every other position falls through to
        // the shared default.
        val clickAction = when(position) {
            2 -> Base64Decoder.decodeBase64(byteArrayOf(), 125)
            4 -> StringDecoder.decodeBytes(byteArrayOf(), 3)
            else -> Base64Decoder.decodeBase64(byteArrayOf(), 67)
        }

        EventLogger.logSortClick(bundleKey, clickAction)

            val context = fragment.requireActivity()
            val substringAfterIndex = FileUtils.substringAfterIndex(path)
            val singleton = MimeTypeMap.getSingleton()
            // Drops the first character of the FileUtils result before the MIME lookup. An empty
            // result makes substring(1) throw outside the try block below.
            val substring = substringAfterIndex.substring(1)
            var mimeType: String?
            mimeType = singleton.getMimeTypeFromExtension(substring)
            val intent = Intent(Base64Decoder.decodeBase64(byteArrayOf(), 252))
            val valueOf = File(path)
            val fileUri = FileUtils.getFileUri(valueOf)
            // A null lookup result becomes empty, so an unknown extension reaches the else branch
            // and shows a toast instead of building an intent.
            if (mimeType == null) {
                mimeType = ""
            }
            if (mimeType != null && mimeType.isNotEmpty()) {
                // One specific MIME type gets only the URI and an extra flag. All other types get
                // the URI and type set together.
                if (StringDecoder.decodeBytes(byteArrayOf(), 150) == mimeType) {
                    intent.setData(fileUri)
                    intent.putExtra(StringDecoder.decodeBytes(byteArrayOf(), 75), true)
                } else {
                    intent.setDataAndType(fileUri, mimeType)
                }
                intent.addFlags(3)
                try {
                    val queryIntentActivities = context.packageManager.queryIntentActivities(intent, 0)
                    // Only start the intent when some app other than this one can handle it
                    if (queryIntentActivities.isEmpty() || queryIntentActivities.size == 1 && context.applicationInfo.packageName == queryIntentActivities[0].activityInfo.packageName) {
                        ToastUtils.showOnMainThread(StringDecoder.decodeBytes(byteArrayOf(), 217))
                    } else {
                        context.startActivity(intent)
                    }
                } catch (e: ActivityNotFoundException) {
                    ToastUtils.showOnMainThread(StringDecoder.decodeBytes(byteArrayOf(), 98))
                } catch (e: SecurityException) {
                    ToastUtils.showOnMainThread(Base64Decoder.decodeBase64(byteArrayOf(), 168))
                } catch (e: RuntimeException) {
                    ToastUtils.showOnMainThread(Base64Decoder.decodeBase64(byteArrayOf(), 223))
                }

            } else {
                ToastUtils.showOnMainThread(StringDecoder.decodeBytes(byteArrayOf(), 124))
            }

    }
}
