// Stand-in for the vimedia SDK's native ad bridge: no position has a strategy here.
package com.vimedia.core.kinetic.jni

object ADNative {
    @JvmStatic
    fun getStrategyName(positionName: String?): String = ""

    @JvmStatic
    fun setDebug(debug: Int) {
    }
}
