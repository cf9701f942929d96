// Stand-in for the vimedia ad SDK's ADManager: no ad network is reachable, so every position
// is unknown and a load request is refused ("no this position", -1) with no fill.
package com.vimedia.ad.common

class ADManager private constructor() {
    interface AdEventListener {
        fun onAdShow(param: ADParam)
        fun onAdResult(param: ADParam, result: ADDefine.ADResult, error: AdError?)
        fun onAdStatusChanged(param: ADParam, status: Int)
        fun onAdSkip(param: ADParam)
    }

    var listener: AdEventListener? = null
        private set

    fun setADParamCallback(listener: AdEventListener) {
        this.listener = listener
    }

    fun loadAD(positionName: String): Int = -1

    fun loadAD(positionName: String, weight: Int, priority: Int): Int = -1

    companion object {
        private val instance = ADManager()

        @JvmStatic
        fun getInstance(): ADManager = instance
    }
}
