// Stand-in for the vimedia SDK's config result listener.
package app.sdk.kinetic.config.bridge

import com.vimedia.core.kinetic.api.Constant

interface ConfigListener {
    fun onConfigResult(cfgtype: Constant.CFGTYPE?, cfgcode: Constant.CFGCODE?)
}
