package support.config

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

typealias AdConfig = DataBindingComponent

/** The data-binding component that bindings get when none is given. */
object AdConfig2 {
    val defaultConfig: AdConfig?
        get() = DataBindingUtil.getDefaultComponent()
}
