// Stands in for AndroidAutoSize (me.jessyan.autosize.AutoSizeConfig), which no registry here serves: it keeps the settings the app gives; screens are not rescaled.
package me.jessyan.autosize

import me.jessyan.autosize.external.ExternalAdaptManager

class AutoSizeConfig private constructor() {

    var onAdaptListener: onAdaptListener? = null

    val externalAdaptManager: ExternalAdaptManager = ExternalAdaptManager()

    companion object {
        private val config by lazy { AutoSizeConfig() }

        @JvmStatic
        fun getInstance(): AutoSizeConfig = config
    }
}
