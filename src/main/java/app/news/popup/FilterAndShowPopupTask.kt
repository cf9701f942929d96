/*
 * Finds installed apps, keeps those that pass the enabled-or-age check, sorts them with the newest
 * install first, and stores the list in the page loader's cached pages. run then reads the page
 * count back from the loader and builds a message holding that count. When a decoded color string
 * is non-empty, it colors the count inside the message. isAppEnabled queries the package manager
 * once for each app the filter checks.
 */
package app.news.popup

import android.graphics.Color
import app.cache.dao.AppInfo
import app.core.AppComponentHolder
import app.lottie.StringBuilderDecoder.SpanStyler.StringBuilderHelper
import app.lottie.codec.StringDecoder.Base64Decoder
import app.process.util.LogHelper
import app.scan.ApkScanner
import app.common.ui.text.span.style.TextStyler
import java.util.concurrent.TimeUnit
import util.codec.StringDecoder

class FilterAndShowPopupTask(val viewModel: PageLoader) {

    // Keeps apps that are enabled or were installed more than three days ago
    private fun filterAndSortApps(appList: List<AppInfo>): List<AppInfo> =
      appList.filter { appInfo ->
          val isEnabled = isAppEnabled(appInfo.label)
          // Age is in milliseconds, and three days is 259,200,000 ms, so an app installed four
          // days ago passes even when it is disabled.
          val installAge = System.currentTimeMillis() - appInfo.installTime

          LogHelper.logInfo(
            Base64Decoder.decodeBase64(byteArrayOf(), 121),
              StringDecoder.decodeBytes(byteArrayOf(), 134) + isEnabled +
                Base64Decoder.decodeBase64(byteArrayOf(), 233) + installAge
          )

          isEnabled || installAge > TimeUnit.DAYS.toMillis(3)
      }.sortedWith(InstallTimeComparator())


    fun run(): Boolean {
        val allApps = ApkScanner.findApps()
        val filteredApps = filterAndSortApps(allApps)
        viewModel.cachedPages.set(filteredApps)
        // The count is read back through getPages rather than taken from filteredApps.size, and a
        // null result counts as zero.
        val provider = viewModel.getPages()?.size ?: 0
        val builder = StringBuilder()
        StringBuilderHelper.append(
            byteArrayOf(),
            98,
            builder,
            provider.toString()
        )

        val buildedString = StringBuilderHelper.build(
            byteArrayOf(),
            116,
            builder
        )

        val color = StringDecoder.decodeBytes(byteArrayOf(), 62)
        // An empty color string leaves the message unstyled; any other value goes to
        // Color.parseColor, which throws on an unknown color.
        viewModel.content().message = if (color.isEmpty()) buildedString else
            TextStyler.styleText(
                buildedString,
                arrayOf(provider.toString()),
                Color.parseColor(color)
            )
        return true
    }

    private fun isAppEnabled(packageName: String): Boolean {
        val context = AppComponentHolder.baseAppComponent.context
        return try {
            context.packageManager
                .getApplicationInfo(packageName, 0).enabled
        } catch (e: Exception) {
            // Any lookup failure, such as a name the package manager does not know, counts as
            // disabled.
            false
        }
    }

}
