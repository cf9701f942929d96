// Stand-in for the vimedia SDK's config constants (config types and result codes).
package com.vimedia.core.kinetic.api

object Constant {
    enum class CFGTYPE { CTYPE_AD, CTYPE_MM, CTYPE_GAME, CTYPE_XYX }

    enum class CFGCODE { SUCCESS, FAIL }
}
