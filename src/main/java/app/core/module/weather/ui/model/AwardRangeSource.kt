package app.core.module.weather.ui.model

import app.core.module.weather.ui.R

/** The weather icon for a sky condition code (CLEAR_DAY, CLOUDY, LIGHT_RAIN, HEAVY_SNOW...). */
object AwardRangeSource {

    @JvmStatic
    fun iconRes(sky: String): Int = when {
        sky.contains("RAIN") -> R.drawable.ic_rain_small
        sky.contains("SNOW") -> R.drawable.ic_snow_small
        sky.contains("CLOUDY") -> R.drawable.ic_cloudy_small
        else -> R.drawable.ic_sunny_small
    }

    @JvmStatic
    fun imageRes(sky: String): Int = iconRes(sky)
}
