package app.lifecycle2

import com.vellafen.vest.blue47wifi.R

object AppStrings {
    @JvmField
    val app_name = R.string.app_name
}
