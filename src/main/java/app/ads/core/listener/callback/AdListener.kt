package app.ads.core.listener.callback

import app.ads.core.listener.AdError
import com.vimedia.ad.common.ADParam

/** Events of one shown ad. */
interface AdListener {
    fun onReward(item: ADParam)

    fun onAdClicked(item: ADParam? = null)

    fun onShowSuccess(item: ADParam)

    fun onAdClosed(item: ADParam)

    fun onShowFailed(item: ADParam, error: AdError?)
}
