/*
 * Queues a URL with the platform DownloadManager, or, if a task id is already stored for that URL,
 * hands the existing task to DownloadEnv to watch. init must first get a non-null context so that
 * a DownloadWatcher is built and registered as a broadcast receiver, although download never reads
 * the watcher itself. A key built from the URL's hash links each URL to its task id through
 * ApiHolder, which saves the id after enqueueing. The saved file name comes from the URL path
 * through getFileNameForDownload.
 */
package app.download.action

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import app.core.remote.api.service.client.ApiHolder
import app.lottie.codec.Base64Decoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.IDownloader
import com.tz.gg.zz.adsmodule.d.DownloadWatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import reactive.support.core.callbacks.subscribeResult
import util.text.StringDecoder

@Route(path = "/extsrv/downloader")
class DownloaderService : IDownloader {

    /**
     * Stays unset until init receives a non-null context; nothing else assigns it.
     */
    lateinit var watcher: DownloadWatcher

    override fun init(context: Context?) {
        if (context == null) return
        // Calls to init after the first one keep the existing watcher and its registration.
        if (!::watcher.isInitialized) {
            watcher = DownloadWatcher(context)
            // The receiver is registered only once per watcher
            if (watcher.registered.compareAndSet(false, true)) {
                val filter = IntentFilter()
                filter.addAction(StringDecoder.decode(byteArrayOf(), 202))
                filter.addAction(StringDecoder.decode(byteArrayOf(), 42))
                watcher.context.registerReceiver(watcher, filter)
            }
        }
    }

    override fun download(url: String) {

        val prefix = StringDecoder.decode(byteArrayOf(), 78)
        // The key is the decimal text of the hash, hex-encoded as bytes: a hash of 12 gives "12",
        // then "3132", before makeName combines it with the prefix. URLs with equal hashes share
        // one key.
        val hashCode = url.hashCode()
        val bytes = hashCode.toString().toByteArray()
        val name = ApiHolder.makeName(prefix, bytes.toByteString().hex())

        // An empty id means no task is stored for this key, so a new download is queued.
        ApiHolder.api.getUniqid(name).subscribeResult { id ->

            if (id.isEmpty()) {
                val fileName = getFileNameForDownload(url)

                val dir = Environment
                    .getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    )

                if (!dir.exists()) dir.mkdirs()

                val request =
                    DownloadManager.Request(Uri.parse(url))
                        .setAllowedNetworkTypes(
                            DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI
                        )
                        .setTitle(StringDecoder.decode(byteArrayOf(), 193) + name + "]")
                        .setDescription(StringDecoder.decode(byteArrayOf(), 0))
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

                // The returned numeric id is saved as a decimal string, so a later call can parse
                // it back with toLongOrNull.
                val task = DownloadEnv.downloadManager.enqueue(request)
                ApiHolder.saveTask(name, task.toString())
                DownloadEnv.logger.info(
                    StringDecoder.decode(byteArrayOf(), 198) + name + StringDecoder.decode(byteArrayOf(), 243) +
                        url + Base64Decoder.decode(byteArrayOf(), 56) + task
                )
                // The toast is posted on the main dispatcher, so it can be shown whichever thread
                // delivers the result.
                GlobalScope.launch(Dispatchers.Main) {
                    val toast = Toast.makeText(DownloadEnv.context, StringDecoder.decode(byteArrayOf(), 88), Toast.LENGTH_SHORT)
                    toast.show()
                }
            } else {

                // A stored id that is not a number becomes 0 and, like any non-positive id, goes
                // to the warning branch.
                val num = id.toLongOrNull() ?: 0L

                if (num > 0) {

                    val task = DownloadEnv.findTask(num)

                    DownloadEnv.logger.debug(
                        StringDecoder.decode(byteArrayOf(), 149) + task + Base64Decoder.decode(byteArrayOf(), 116) +
                            name + StringDecoder.decode(byteArrayOf(), 70) + url +
                            StringDecoder.decode(byteArrayOf(), 65) + id
                    )

                    DownloadEnv.watch(task)

                } else DownloadEnv.logger.warn(
                    StringDecoder.decode(byteArrayOf(), 65) + name + StringDecoder.decode(byteArrayOf(), 52) +
                        url + Base64Decoder.decode(byteArrayOf(), 90) + id
                )

            }
        }

    }

}

// Takes the part after the last '/' that comes before the query string, if any.
private fun getFileNameForDownload(url: String): String {
    if (url.isEmpty()) return ""
    var slash = -1
    var query = -1
    for (i in url.indices) {
        val c = url[i]
        if (c == '/') {
            slash = i
        } else if (c == '?') {
            query = i
            // Scanning stops at the first '?', so slashes inside the query are ignored:
            // "a/b/c.apk?x=/y" gives slash 3 and query 9, returning "c.apk".
            break
        }
    }
    // With no slash, slash + 1 is 0, so the name starts at the beginning of the URL.
    return if (query != -1) url.substring(slash + 1, query) else url.substring(slash + 1)
}
