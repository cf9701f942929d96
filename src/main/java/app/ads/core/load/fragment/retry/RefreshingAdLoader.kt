package app.ads.core.load.fragment.retry

import app.ads.core.load.fragment.ReportUploader
import app.base.support.logging.ConfigValueFactory
import app.base.support.logging.TagLogger
import io.reactivex.rxjava3.disposables.Disposable

/** A report channel over an ad cache that it reloads: when it last loaded, how long a retry waits, and the running timer. */
abstract class RefreshingAdLoader : ReportUploader() {

    val logger: TagLogger by lazy { ConfigValueFactory.getLogger(type) }

    var lastLoadTime = 0L

    var retryDelay = 0L

    var disposable: Disposable? = null
}
