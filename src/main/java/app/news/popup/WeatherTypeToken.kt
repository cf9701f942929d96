/*
 * Captures the generic forecast response type so Gson can deserialize it.
 */
package app.news.popup

import com.google.gson.reflect.TypeToken
import weather.api.model.GenericResponse
import weather.api.model.WeatherForecast

class WeatherTypeToken : TypeToken<GenericResponse<WeatherForecast>>()
