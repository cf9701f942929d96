/*
 * Casts each observed value to AwardRangeSource and turns its SDK config into a Target, or a
 * fallback Target when the source or its config is null. When the config exists, its news-ad flags
 * are also copied into the shared RequestBuilder singleton and a font level picks the scale posted
 * to ScaleController. The Target is then filled with AppProxy's session, version, referrer,
 * platform and package values before being published through RequestBuilder's listeners. Only
 * after that publish does it call requestAuth on PageFragmentHost.
 */
package app.session

import ads.config.model.AdConfig2
import androidx.lifecycle.Observer
import app.config.online.AwardRangeSource
import app.data.AppProxy
import app.lottie.codec.Base64Decoder
import app.model2.Result2
import app.process.util.LogHelper
import app.ui.screen.host.PageFragmentHost
import app.ui.screen.host.RequestBuilder
import app.ui.screen.host.model.Target
import common.strings.StringDecoder
import app.scale.ScaleState as ScaleController

class ResultObserver<T>(val source: BaseDialogFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The cast is unchecked, so a non-null value of another type throws ClassCastException
        // instead of taking the null branch.
        val rangeSource = value as AwardRangeSource?
        val config = if (rangeSource == null) {
            LogHelper.logInfo(Base64Decoder.decodeBase64(byteArrayOf(), 225), StringDecoder.decodeBytes(byteArrayOf(), 24))
            null
        } else {
            val adConfig: AdConfig2? = rangeSource.sdkConfig
            if (adConfig != null) {
                val target = Target(adConfig.sdkType, adConfig.appId)
                RequestBuilder.instance.enabled = adConfig.isUseNewsAd
                RequestBuilder.instance.retryCount = adConfig.newsFirstAdInt
                RequestBuilder.instance.maxRetries = adConfig.newsAdInterval
                // Font setting 0 and 2 keep their level, any other value falls back to level 1
                val fontInt = adConfig.newsFontInt
                var level = 2
                if (fontInt != 0) {
                    if (fontInt == 1 || fontInt != 2) {
                        level = 1
                    }
                } else {
                    level = 0
                }
                // Worked example: newsFontInt 5 yields level 1, so getScale(1) is what gets posted
                // to scaleData.
                val scaleController: ScaleController = ScaleController.getInstance()
                val scale = scaleController.getScale(level)
                scaleController.scaleData.setValue(scale)
                target
            } else {
                LogHelper.logInfo(StringDecoder.decodeBytes(byteArrayOf(), 122), Base64Decoder.decodeBase64(byteArrayOf(), 189))
                null
            }
        }
        // Both null branches end here, so every path continues with a Target whose second
        // constructor value is empty.
        val config2: Target = config ?: Target(Base64Decoder.decodeBase64(byteArrayOf(), 99), "")
        LogHelper.logInfo(Base64Decoder.decodeBase64(byteArrayOf(), 172), StringDecoder.decodeBytes(byteArrayOf(), 3) + config2.key + " " + config2.getKind())
        val proxy = AppProxy
        val sessionId: String = proxy.sessionId
        config2.label = sessionId
        val appVersionName: String = proxy.appVersionName
        config2.description = appVersionName
        val referrer: String = proxy.getReferrer()
        config2.hint = referrer
        val platform: String = proxy.platform
        config2.extra = platform
        val packageName: String = proxy.getPackageName()
        config2.subtitle = packageName
        // Listeners receive code 0 and a Target already carrying all five AppProxy fields, because
        // they are assigned just above.
        RequestBuilder.instance.listeners.setValue(Result2(0, Base64Decoder.decodeBase64(byteArrayOf(), 27), config2))
        PageFragmentHost.getInstance().requestAuth(FlagConsumer<Boolean>())
    }
}
