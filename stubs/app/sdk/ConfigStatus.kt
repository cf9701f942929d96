// Stand-in for the vimedia SDK's config load state: no config is loaded, every type stays at
// NONE (-1).
package app.sdk

import com.vimedia.core.kinetic.api.Constant.CFGTYPE

object ConfigStatus {
    const val NONE = -1
    const val LOADING = 0
    const val SUCCESS = 1
    const val FAIL = 2

    @JvmStatic
    fun stateOf(type: CFGTYPE): Int = NONE
}
