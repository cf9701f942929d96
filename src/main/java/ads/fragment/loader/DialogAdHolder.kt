/*
 * Plugs dialog-specific pieces into ClickableDialog: a quota source and a counter from
 * RemoteConfig's dialog variants, and a logger obtained from ConfigValueFactory by a tag decoded
 * at call time.
 */
package ads.fragment.loader

import app.ads.core.load.fragment.holder.ClickableDialog
import app.ads.pipeline.tasks.QuotaGate
import app.base.common.core.logging.factory.ConfigValueFactory
import app.lottie.codec.Base64Decoder

class DialogAdHolder(
    adHolder: Any
) : ClickableDialog(adHolder) {

    override fun createQuotaSource(): QuotaGate.QuotaSource {
        return RemoteConfig.DialogQuotaSource()
    }

    override fun createCounter(): QuotaGate.Counter {
        return RemoteConfig.DialogCounter()
    }

    override fun createLogger(): ConfigValueFactory.AdLogger {
        return ConfigValueFactory.getLogger(Base64Decoder.decodeBase64(byteArrayOf(), 139))
    }

}
