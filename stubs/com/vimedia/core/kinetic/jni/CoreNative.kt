// Stand-in for the vimedia SDK's native core bridge: config updates have nothing to fetch.
package com.vimedia.core.kinetic.jni

object CoreNative {
    @JvmStatic
    fun nativeUpdateADCfg() {
    }

    @JvmStatic
    fun nativeUpdateMMChl() {
    }
}
