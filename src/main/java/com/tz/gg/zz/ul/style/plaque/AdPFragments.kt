package com.tz.gg.zz.ul.style.plaque

import android.os.Bundle
import app.ads.support.function.Consumer
import app.common.codec.strings.cipher.StringCipher
import app.game.push.module.style.plaque.model.PlaqueConfig
import app.model2.ActionConsumer
import app.popup.flow.factory.FlowConfig

/** The interstitial sequence page for the step ads of [config]; [listener] gets the count of ads shown. */
fun AdPFragment.Companion.of(config: FlowConfig, listener: ActionConsumer<Any?>): AdPFragment {
    val plaque = PlaqueConfig(config.stepAd1, config.stepAd2, config.stepAd3, config.stepAd4)
    plaque.params = config.toParams()
    val fragment = AdPFragment()
    fragment.arguments = Bundle().apply { putParcelable(StringCipher.decrypt(byteArrayOf(), 3), plaque) }
    fragment.onFinished = Consumer { listener.accept(it) }
    return fragment
}
