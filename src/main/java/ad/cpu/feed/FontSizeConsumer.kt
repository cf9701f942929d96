/*
 * Turns the user's scale mode into a landing-page font size stored on the loader's session, which
 * the next fetchPage request reads.
 */
package ad.cpu.feed

import app.func.ValueConsumer
import app.settings.AppSettings
import com.baidu.mobads.sdk.api.CpuLpFontSize

/**
 * 回调时读取用户的字体大小设置，更新 CPU 请求使用的落地页字体大小。
 */
internal class FontSizeConsumer<T>(private val loader: CpuFeedLoader) : ValueConsumer<T> {
    override fun accept(view: T) {
        val hSession = loader.sessionLazy.value
        val fontSizeLevel = AppSettings.getInstance().getScaleMode()
        // Mode 1 gives LARGE, 3 gives XX_LARGE, and 2 or any other value, such as 0, gives
        // EXTRA_LARGE.
        hSession.fontSize = when (fontSizeLevel) {
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            3 -> CpuLpFontSize.XX_LARGE
            else -> CpuLpFontSize.EXTRA_LARGE
        }
    }
}
