package app.news.popup

import androidx.fragment.app.Fragment
import app.model2.PairConsumer
import app.cache.dao.Command
import app.cache.dao.ItemRecord
import app.model.PageEntry
import app.cache.dao.Section
import app.news.CacheOption
import app.lottie.codec.Base64Decoder
import app.ui.scenes.preapk.ScenesPreApkFragment
import core.coroutines.AppDispatchers
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import util.strings.StringDecoder

class PageLoader : CacheOption() {

    @JvmField
    val cachedPages = AtomicReference<List<PageEntry>?>()

    override fun createDefaultItem(): ItemRecord = ItemRecord(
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

    override fun buildMenuGroup(): Section = Section(
        Base64Decoder.decodeBase64(byteArrayOf(), 230),
        "",
        mutableListOf(
            Command(StringDecoder.decodeBytes(byteArrayOf(), 85)) {
                delay(700)
                true
            },
            Command(StringDecoder.decodeBytes(byteArrayOf(), 193)) {
                withContext(AppDispatchers.background) { ClearAllCache(this@PageLoader) }
                delay(700)
                true
            },
            Command(Base64Decoder.decodeBase64(byteArrayOf(), 74)) {
                delay(700)
                true
            }
        )
    )

    override fun createFragment(remote: PairConsumer<Fragment, Boolean>): Fragment = ScenesPreApkFragment().apply {
        callback = remote
    }

    override suspend fun checkInputAsync(value: Any?) = withContext(AppDispatchers.background) {
        FilterAndShowPopupTask(this@PageLoader)
    }

    override fun hasEnoughPages(value: Any?) = (getPages()?.size ?: 0) >= 3

    fun getPages(): List<PageEntry>? = cachedPages.get()

    companion object {
        init {
            // Decoded once when the class loads; the result is not kept.
            Base64Decoder.decodeBase64(byteArrayOf(), 48)
        }
    }
}
