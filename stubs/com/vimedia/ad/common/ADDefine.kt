// Stand-in for the vimedia ad SDK's ADDefine (result codes of an ad request).
package com.vimedia.ad.common

object ADDefine {
    enum class ADResult { SUCCESS, FAIL }
}
