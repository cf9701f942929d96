// Stand-in for the vimedia SDK's device/app parameters: no SDK config is loaded, so the
// identifiers it would hand out are empty.
package com.vimedia.core.kinetic.common.param

object Utils {
    @JvmStatic fun getBuyChannel(): String? = null
    @JvmStatic fun getBuyChannel2(): String? = null
    @JvmStatic fun getChannel(): String = ""
    @JvmStatic fun get_appname(): String = ""
    @JvmStatic fun get_appid(): String = ""
    @JvmStatic fun get_app_ver(): String = ""
    @JvmStatic fun get_appkey(): String = ""
    @JvmStatic fun get_fixImei(): String? = null
    @JvmStatic fun get_oaid(): String = ""
    @JvmStatic fun get_lsn(): String = ""
    @JvmStatic fun get_c_lsn(): String? = null
    @JvmStatic fun get_prjid(): String = ""
    @JvmStatic fun get_package_name(): String = ""
    @JvmStatic fun get_net_state(): Int = 0
    @JvmStatic fun setDB(debug: Int) {}
}
