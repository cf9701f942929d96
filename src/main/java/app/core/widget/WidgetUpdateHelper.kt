/*
 * Fills the real-time weather notification layout with an icon, a city name, a temperature and a
 * sky text. It takes the latest weather value only when that value is a success, and otherwise
 * uses an empty WeatherInfo.
 */
package app.core.widget

import android.content.Context
import android.widget.RemoteViews
import app.core.module.weather.data.repository.AppContext
import app.core.module.weather.data.repository.FileInfo
import app.core.module.weather.ui.R
import app.core.module.weather.ui.model.AwardRangeSource
import app.core.module.weather.ui.model.WeatherConverter
import app.core.module.weather.ui.model.WeatherInfo

/** Builds the weather widget's views from the latest weather data. */
class WidgetUpdateHelper {

    fun performUpdate(context: Context): RemoteViews {
        // A missing or unsuccessful value falls back to an empty WeatherInfo, so the views are
        // still filled rather than skipped.
        val info = AppContext.priorityQueue.value?.takeIf { it.isSuccess }?.let { WeatherConverter().toInfo(it.data!!) }
            ?: WeatherInfo()
        return RemoteViews(context.packageName, R.layout.notification_weather_real).apply {
            // A null weather description becomes an empty string before the icon is chosen.
            setImageViewResource(R.id.ic_weather, AwardRangeSource.imageRes(info.getWeatherDesc().orEmpty()))
            // The city text is empty unless the city value is a success that carries a name.
            setTextViewText(R.id.city, FileInfo.city.value?.takeIf { it.isSuccess }?.data?.name.orEmpty())
            setTextViewText(R.id.temperature, info.getTemperature())
            setTextViewText(R.id.weather_sky, info.getSky())
        }
    }
}
