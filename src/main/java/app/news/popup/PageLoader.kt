/*
 * Supplies one cache option: a fixed item record, a section of three commands, a fragment for
 * display, and checks for whether to show it. Each command pauses 700 ms and then reports true.
 * The middle command first clears the cache on the background dispatcher. The option counts as
 * valid once the stored page list reaches three entries.
 */
package app.news.popup

import androidx.fragment.app.Fragment
import app.model2.PairConsumer
import app.cache.dao.Command
import app.cache.dao.ItemRecord
import app.cache.dao.AppInfo
import app.cache.dao.Section
import app.news.CacheOption
import app.lottie.codec.Base64Decoder
import app.ui.scenes.preapk.ScenesPreApkFragment
import async.scope.AppDispatchers
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import util.strings.StringDecoder

class PageLoader : CacheOption() {

    @JvmField
    val cachedPages = AtomicReference<List<AppInfo>?>()

    override fun createContent(): ItemRecord = ItemRecord(
        1,
        Base64Decoder.decodeBase64(byteArrayOf(), 190),
        Base64Decoder.decodeBase64(byteArrayOf(), 127),
        "",
        StringDecoder.decodeBytes(byteArrayOf(), 112),
        StringDecoder.decodeBytes(byteArrayOf(), 49),
        Base64Decoder.decodeBase64(byteArrayOf(), 6),
        StringDecoder.decodeBytes(byteArrayOf(), 139),
        ""
    ).apply { index = 18 }

    override fun section(): Section = Section(
        Base64Decoder.decodeBase64(byteArrayOf(), 230),
        "",
        mutableListOf(
            Command(StringDecoder.decodeBytes(byteArrayOf(), 85)) {
                delay(700)
                true
            },
            Command(StringDecoder.decodeBytes(byteArrayOf(), 193)) {
                // withContext waits for clearAll to return before the 700 ms pause begins, so this
                // command reports true only after clearing.
                withContext(AppDispatchers.background) { ClearAllCache(this@PageLoader).clearAll() }
                delay(700)
                true
            },
            Command(Base64Decoder.decodeBase64(byteArrayOf(), 74)) {
                delay(700)
                true
            }
        )
    )

    override fun createFragment(remote: PairConsumer<Fragment?, Boolean?>): Fragment = ScenesPreApkFragment().apply {
        // Passes the fragment's page and result on to remote unchanged.
        dismissCallback = PairConsumer { page, result -> remote.accept(page, result) }
    }

    /**
     * Runs FilterAndShowPopupTask off the main thread and returns whatever its run returns.
     */
    override suspend fun checkShow(value: Any?) = withContext(AppDispatchers.background) {
        FilterAndShowPopupTask(this@PageLoader).run()
    }

    /**
     * A null list counts as size 0, so two pages give false and three give true.
     */
    override fun isValidItem(value: Any?) = (getPages()?.size ?: 0) >= 3

    fun getPages(): List<AppInfo>? = cachedPages.get()

    companion object {
        init {
            // Decoded once when the class loads; the result is not kept.
            Base64Decoder.decodeBase64(byteArrayOf(), 48)
        }
    }
}
