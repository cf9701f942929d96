package app.routing.navigation

import android.webkit.DownloadListener
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.IDownloader

/** Hands a download a page starts to the app's downloader service. */
class DownloadStartListener : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        if (url.isNullOrEmpty()) return
        ARouter.getInstance().navigation(IDownloader::class.java)?.download(url)
    }
}
