// Stand-in for the vimedia SDK's ad config: its list of ad positions. No config is downloaded here.
package com.vimedia.core.kinetic.config

class ADConfig {
    @JvmField
    var o000ooOO: List<Position>? = null

    class Position(@JvmField val name: String, @JvmField val type: String)
}
