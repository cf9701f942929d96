/*
 * Fragment counterpart of DialogAdHolder: ClickableDialog gets RemoteConfig's fragment quota
 * source and counter, plus a logger looked up by a decoded tag.
 */
package ads.fragment.loader

import app.ads.core.load.fragment.holder.ClickableDialog
import app.ads.pipeline.tasks.QuotaGate
import app.base.common.core.logging.factory.ConfigValueFactory
import app.lottie.codec.Base64Decoder

class FragmentAdHolder(
    adHolder: Any
) : ClickableDialog(adHolder) {

    override fun createQuotaSource(): QuotaGate.QuotaSource {
        return RemoteConfig.FragmentQuotaSource()
    }

    override fun createCounter(): QuotaGate.Counter {
        return RemoteConfig.FragmentCounter()
    }

    override fun createLogger(): ConfigValueFactory.AdLogger {
        // The tag is decoded again on every call, not cached.
        val tag = Base64Decoder.decodeBase64(byteArrayOf(), 13)
        val instance = ConfigValueFactory.getLogger(tag)
        return instance
    }
}
