package app.core.module.weather.data.repository

import androidx.lifecycle.MutableLiveData
import weather.api.model.FloatSummary
import weather.api.model.WeatherForecast

/** A loaded value, or the error that stopped it. */
class Resource<T>(val data: T?, val error: Throwable? = null) {
    val isSuccess: Boolean get() = error == null && data != null
}

/** The latest weather data: today's forecast, the day's summary text and the coming days' temperatures. */
object AppContext {
    val priorityQueue = MutableLiveData<Resource<WeatherForecast>>()
    val aws = MutableLiveData<Resource<String>>()
    val airQuality = MutableLiveData<Resource<List<FloatSummary>>>()
}
