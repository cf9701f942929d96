package app.news.popup

import app.cache.dao.AppInfo
import app.news.CacheOption
import java.util.concurrent.atomic.AtomicReference

/** A card about one APK found on storage: the install prompt shows it, the clean step deletes it. */
abstract class NewsPopupLoaded : CacheOption() {
    @JvmField
    val appInfo = AtomicReference<AppInfo?>()
}
