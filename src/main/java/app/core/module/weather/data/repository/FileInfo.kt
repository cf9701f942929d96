package app.core.module.weather.data.repository

import androidx.lifecycle.MutableLiveData
import lib.city.picker.core.kit.model.City

/** The city the weather is shown for. */
object FileInfo {
    val city = MutableLiveData<Resource<City>>()
}
