/*
 * Decides whether an evening weather popup should appear, and builds its title, message and icon.
 * checkShow first checks the hour and a day of year stored in MMKV. It then calls loadWeather,
 * which gets coordinates from an IP lookup, fetches a daily forecast, and sets weatherKind and
 * tempText. checkShow writes styled text into the records returned by content() and sets
 * shouldShow, which isValidItem reports. iconRes picks the drawable from the same weatherKind.
 * createFragment wraps the caller's consumer so that showing the popup records today's day of year
 * before forwarding.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.fragment.app.Fragment
import app.cache.dao.ItemRecord
import app.kits.core.support.log.Logs
import app.news.CacheOption
import app.res.R
import app.scene.listener.ScenePreviewFragment
import app.model2.PairConsumer
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import core.codec.StringDecoder
import core.text.StringConcat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.codec.StringCodec
import weather.api.ApiClients
import weather.api.model.GenericResponse
import weather.api.model.WeatherForecast
import weather.api.Logger.Entry as UrlEntry

class WeatherPopup : CacheOption() {
    /**
     * Popup category set by loadWeather: 1 for a temperature drop, 2 for rain, 3 for snow, and 0
     * when the condition matches neither. It is not reset per call, so it keeps its old value when
     * loadWeather returns before assigning it.
     */
    var weatherKind: Int = 0
    /**
     * Reset to false at the start of every checkShow and set true only after both cards are
     * filled, so isValidItem reads the outcome of the latest completed check.
     */
    var shouldShow: Boolean = false
    /**
     * Text shown beside the headline: either the display text mapped from the forecast condition
     * or a temperature range built for a drop.
     */
    var tempText: String = StringDecoder.decode(byteArrayOf(), 5)


    /**
     * Kinds 2 and 3 get the rain and snow drawables; kinds 0 and 1 both fall through to the
     * temperature-down drawable.
     */
    override fun iconRes(): Int {
        Logs.logInfo(StringDecoder.decode(byteArrayOf(), 198), StringCodec.decode(byteArrayOf(), 193) + this.weatherKind)
        return when (this.weatherKind) {
            2 -> R.drawable.news_tp__pop_weather_rain
            3 -> R.drawable.news_tp__pop_weather_snow
            else -> R.drawable.news_tp__pop_temp_down
        }
    }

    /**
     * Builds a new record on each call, with fixed text fields, first argument 1, and index 24 set
     * after construction.
     */
    override fun createContent(): ItemRecord {
        val item = ItemRecord(
            1,
            StringCodec.decode(byteArrayOf(), 44),
            StringCodec.decode(byteArrayOf(), 144),
            "",
            StringDecoder.decode(byteArrayOf(), 143),
            StringCodec.decode(byteArrayOf(), 245),
            StringDecoder.decode(byteArrayOf(), 123),
            "",
            ""
        )
        item.index = 24
        return item
    }

    /**
     * Returns true only when a reason for the popup was found, and then weatherKind is 1, 2 or 3.
     * Network calls run on Dispatchers.IO. Their exceptions are caught, logged and turned into a
     * null body, so a failed request ends in false.
     */
    suspend fun loadWeather(): Boolean {
        val ipString = withContext(Dispatchers.IO) {
            val body = try {
                ApiClients.instance.ipService.fetchIp(StringDecoder.decode(byteArrayOf(), 189))
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i(StringCodec.decode(byteArrayOf(), 137), StringCodec.decode(byteArrayOf(), 87) + e.message)
                null
            }
            // The body is read to a string inside the IO block, so the read also stays off the
            // caller's thread.
            body?.string()
        }
        // Collects the coordinates. Its code becomes 1 only once the position splits into two
        // pieces that each split into exactly two parts, and only then is the forecast requested.
        val urlEntry = UrlEntry(0)

        if (TextUtils.isEmpty(ipString)) {
            Logs.logInfo(StringCodec.decode(byteArrayOf(), 134), StringCodec.decode(byteArrayOf(), 59))
        }else {
            Logs.logInfo(StringCodec.decode(byteArrayOf(), 3), StringDecoder.decode(byteArrayOf(), 14) + ipString)

            val jsonElement = try {
                // Text that is not valid JSON throws here and becomes null, which skips coordinate
                // parsing and leaves the code unset.
                JsonParser.parseString(ipString)
            } catch (e: Exception) {
                Log.d(StringDecoder.decode(byteArrayOf(), 116), StringDecoder.decode(byteArrayOf(), 106) + e.message)
                null
            }

            if (jsonElement != null) {
                val jsonObject = jsonElement.asJsonObject
                val isChinese = jsonObject[StringDecoder.decode(byteArrayOf(), 228)]?.asString
                val cityPos = jsonObject[StringDecoder.decode(byteArrayOf(), 93)]?.asString

                // Both fields must be present and non-empty; otherwise the raw response is logged
                // and no coordinates are set.
                if (!TextUtils.isEmpty(isChinese) && !TextUtils.isEmpty(cityPos)) {
                    urlEntry.log(isChinese!!)
                    val palettes = cityPos!!.split(*charArrayOf())
                    // The position must split into exactly two pieces; each piece is then split
                    // again and must give two numbers.
                    if (palettes.size != 2) {
                        Logs.logInfo(StringDecoder.decode(byteArrayOf(), 105), StringDecoder.decode(byteArrayOf(), 239) + cityPos)
                    } else {
                        val latStr = palettes[0]
                        val lonStr = palettes[1]
                        val latParts = latStr.split(*arrayOf<String>())
                        val lonParts = lonStr.split(StringCodec.decode(byteArrayOf(), 4))

                        // Each coordinate is the mean of the matching parts of the two pieces, so
                        // parts 30.0 and 32.0 give 31.0. second takes the first parts and first
                        // takes the second parts.
                        if (latParts.size == 2 && lonParts.size == 2) {
                            // Center between the two corner points
                            urlEntry.second = (latParts[0].toDouble() + lonParts[0].toDouble()) / 2
                            urlEntry.first = (latParts[1].toDouble() + lonParts[1].toDouble()) / 2
                            urlEntry.code = 1
                        } else {
                            Logs.logInfo(StringDecoder.decode(byteArrayOf(), 233), StringDecoder.decode(byteArrayOf(), 30) + cityPos)
                        }
                    }
                } else {
                    Logs.logInfo(StringCodec.decode(byteArrayOf(), 88), StringDecoder.decode(byteArrayOf(), 24) + ipString)
                }
            }
        }

        // Without parsed coordinates no forecast request is made.
        if (urlEntry.code != 1) return false
        val weatherJson = withContext(Dispatchers.IO) {
            val body = try {
                ApiClients.instance.weatherService.fetchDaily(urlEntry.second.toString(), urlEntry.first.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i(StringCodec.decode(byteArrayOf(), 41), StringCodec.decode(byteArrayOf(), 217) + e.message)
                null
            }
            body?.string()
        }

        if (TextUtils.isEmpty(weatherJson)) return false

        val weatherResponse = try {
            // WeatherTypeToken supplies the full generic type, so Gson builds GenericResponse with
            // WeatherForecast inside rather than an untyped map. A parse failure becomes null.
            Gson().fromJson<GenericResponse<WeatherForecast>>(weatherJson, WeatherTypeToken().type)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.i(StringCodec.decode(byteArrayOf(), 88), e.message.toString())
            null
        }
        // A missing level anywhere in the safe-call chain leaves these null, which the checks
        // below treat like an empty list.
        val weatherForecast = weatherResponse?.result?.daily
        val skycon08h20h = weatherForecast?.skycon08h20h

        val temperatureList = weatherForecast?.temperature

        // Declared var because the temperature fallback below may replace a false result. Index 2
        // of the condition list is read, so fewer than three entries counts as no reason to show.
        var showWeather = if (skycon08h20h.isNullOrEmpty()) {
            Logs.logInfo(StringDecoder.decode(byteArrayOf(), 85), StringDecoder.decode(byteArrayOf(), 148))
            false
        } else if (skycon08h20h.size < 3) {
            Logs.logInfo(StringCodec.decode(byteArrayOf(), 162), StringCodec.decode(byteArrayOf(), 190))
            false
        } else {
            val currentTemp = skycon08h20h[2].value
            if (!TextUtils.isEmpty(currentTemp)) {
                // Maps the raw condition value to the text shown in the popup; any value not
                // listed gets one default text. This runs even when the condition leads to no
                // popup, and a later temperature drop then overwrites tempText.
                tempText = when (currentTemp!!) {
                    StringDecoder.decode(byteArrayOf(), 79) -> StringDecoder.decode(byteArrayOf(), 247)
                    StringDecoder.decode(byteArrayOf(), 10) -> StringDecoder.decode(byteArrayOf(), 65)
                    StringCodec.decode(byteArrayOf(), 245) -> StringCodec.decode(byteArrayOf(), 56)
                    StringDecoder.decode(byteArrayOf(), 24) -> StringCodec.decode(byteArrayOf(), 82)
                    StringDecoder.decode(byteArrayOf(), 193) -> StringDecoder.decode(byteArrayOf(), 25)
                    StringDecoder.decode(byteArrayOf(), 182) -> StringDecoder.decode(byteArrayOf(), 248)
                    StringCodec.decode(byteArrayOf(), 246) -> StringCodec.decode(byteArrayOf(), 146)
                    StringDecoder.decode(byteArrayOf(), 62) -> StringCodec.decode(byteArrayOf(), 66)
                    StringDecoder.decode(byteArrayOf(), 238) -> StringDecoder.decode(byteArrayOf(), 104)
                    StringCodec.decode(byteArrayOf(), 174) -> StringCodec.decode(byteArrayOf(), 162)
                    StringCodec.decode(byteArrayOf(), 143) -> StringCodec.decode(byteArrayOf(), 113)
                    StringDecoder.decode(byteArrayOf(), 115) -> StringDecoder.decode(byteArrayOf(), 63)
                    StringCodec.decode(byteArrayOf(), 200) -> StringDecoder.decode(byteArrayOf(), 125)
                    StringDecoder.decode(byteArrayOf(), 53) -> StringCodec.decode(byteArrayOf(), 164)
                    StringDecoder.decode(byteArrayOf(), 42) -> StringCodec.decode(byteArrayOf(), 132)
                    StringDecoder.decode(byteArrayOf(), 95) -> StringCodec.decode(byteArrayOf(), 24)
                    StringDecoder.decode(byteArrayOf(), 85) -> StringDecoder.decode(byteArrayOf(), 20)
                    StringCodec.decode(byteArrayOf(), 166) -> StringDecoder.decode(byteArrayOf(), 60)
                    StringCodec.decode(byteArrayOf(), 4) -> StringDecoder.decode(byteArrayOf(), 1)
                    StringDecoder.decode(byteArrayOf(), 73) -> StringDecoder.decode(byteArrayOf(), 169)
                    else -> StringDecoder.decode(byteArrayOf(), 166)
                }

                when {
                    // This test comes first, so a value containing both markers is treated as snow
                    // (kind 3). A value with neither marker gives kind 0 and defers to the
                    // temperature check.
                    currentTemp.contains(StringCodec.decode(byteArrayOf(), 193)) -> {
                        weatherKind = 3
                        true
                    }

                    !currentTemp.contains(StringCodec.decode(byteArrayOf(), 51)) -> {
                        weatherKind = 0
                        false
                    }

                    else -> {
                        weatherKind = 2
                        true
                    }
                }
            } else {
                Logs.logInfo(StringCodec.decode(byteArrayOf(), 36), StringCodec.decode(byteArrayOf(), 19))
                false
            }
        }

        // Without rain or snow, fall back to a temperature drop between the next two days
        if (!showWeather) {
            // Becomes true only when the later day's maximum is at least 3 degrees below the next
            // day's maximum.
            var tempDropped = false
            if (temperatureList.isNullOrEmpty()) {
                Logs.logInfo(StringDecoder.decode(byteArrayOf(), 39), StringDecoder.decode(byteArrayOf(), 236))
            } else if (temperatureList.size < 3) {
                Logs.logInfo(StringDecoder.decode(byteArrayOf(), 68), StringCodec.decode(byteArrayOf(), 206))
            } else {
                val nextDayMax = temperatureList[1].max
                val laterDay = temperatureList[2]
                val laterDayMax = laterDay.max
                val laterDayMin = laterDay.min
                if (nextDayMax != null && laterDayMax != null) {
                    // Example: maxima of 25.0 then 22.0 differ by 3.0, which passes. Maxima of
                    // 25.0 then 23.0, or any rise, give a difference under 3 and no popup.
                    if (nextDayMax - laterDayMax < 3) {
                        Logs.logInfo(StringCodec.decode(byteArrayOf(), 8), StringDecoder.decode(byteArrayOf(), 176))
                    } else {
                        weatherKind = 1
                        // With a min, the text is the later day's max, a separator, then its min
                        // and the ℃ sign, for example 22 and 15. Without a min, it is a fixed
                        // prefix, then the max and ℃. toInt truncates, so 22.8 shows as 22.
                        tempText = if (laterDayMin == null)
                            StringConcat.appendIntAndChar(
                                StringBuilder().append(StringCodec.decode(byteArrayOf(), 95)),
                                laterDayMax.toInt(), '\u2103'
                            )
                        else
                            StringConcat.appendIntAndChar(
                                StringBuilder().append(laterDayMax.toInt())
                                    .append(StringDecoder.decode(byteArrayOf(), 162)),
                                laterDayMin.toInt(), '\u2103'
                            )
                        tempDropped = true
                    }
                } else {
                    Logs.logInfo(StringDecoder.decode(byteArrayOf(), 162), StringCodec.decode(byteArrayOf(), 56))
                }
            }
            // A condition that is neither rain nor snow can still show the popup if the drop test
            // passes, and weatherKind is then 1.
            showWeather = tempDropped
        }
        return showWeather
    }

    /**
     * Wraps the caller's consumer. When ScenePreviewFragment invokes it, today's day of year is
     * written to MMKV first, and then the fragment and flag are forwarded unchanged.
     */
    override fun createFragment(callback: PairConsumer<Fragment?, Boolean?>): Fragment {
        return ScenePreviewFragment.newInstance(object : PairConsumer<Fragment, Boolean> {
            override fun accept(fragment: Fragment, b: Boolean) {
                val currentTimeMillis = System.currentTimeMillis()
                // The Calendar uses the default time zone; the locale does not change the hour or
                // day of year read from it.
                val calendar = Calendar.getInstance(Locale.CHINA)
                calendar.timeInMillis = currentTimeMillis
                // Only the day of year, 1 to 366, is stored, without the year.
                val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
                // Remember the day the popup was shown
                MMKV.defaultMMKV().encode(StringCodec.decode(byteArrayOf(), 29), dayOfYear)
                callback.accept(fragment, b)
            }
        })
    }

    /**
     * Reports the result of the latest checkShow without recomputing it.
     */
    override fun isValidItem(param: Any?): Boolean {
        Log.d(StringCodec.decode(byteArrayOf(), 21), StringDecoder.decode(byteArrayOf(), 122) + shouldShow)
        return shouldShow
    }

    override suspend fun checkShow(param: Any?): Boolean {
        // Cleared first, so a check that returns early leaves the popup invalid.
        shouldShow = false
        val currentTimeMillis = System.currentTimeMillis()
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.timeInMillis = currentTimeMillis
        // HOUR_OF_DAY is in 24-hour form, so 19 means 7 pm.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        // At most once a day, from 19:00 on
        val due = MMKV.defaultMMKV().decodeInt(StringDecoder.decode(byteArrayOf(), 76), -1) != dayOfYear && hour >= 19
        Logs.logInfo(StringDecoder.decode(byteArrayOf(), 4), StringCodec.decode(byteArrayOf(), 236))
        // The default -1 matches no day of year, so a value never stored counts as due once the
        // hour allows. Example: stored 45 and today 45 skips; today 46 at 20:00 proceeds.
        if (!due) {
            return false
        }
        // Network work happens only after the cheap time checks pass.
        if (!loadWeather()) {
            return false
        }

        // Title and message are set on two separate results of content().
        val titleCard = content()
        val title: CharSequence = when (weatherKind) {
            1 -> StringCodec.decode(byteArrayOf(), 159)
            // Rain and snow share one title: a fixed prefix followed by tempText, coloured from
            // index 5 to the end. This relies on the text having at least five characters, because
            // setSpan rejects a start beyond the text length.
            2, 3 -> {
                val text = StringDecoder.decode(byteArrayOf(), 177) + tempText
                val span = SpannableString(text)
                // Color.parseColor runs only for a non-empty colour string.
                StringDecoder.decode(byteArrayOf(), 246).let { if (it.isNotEmpty()) span.setSpan(ForegroundColorSpan(Color.parseColor(it)), 5, text.length, 17) }
                span
            }
            else -> StringDecoder.decode(byteArrayOf(), 233)
        }
        titleCard.title = title

        val contentCard = content()
        val content: CharSequence = when (weatherKind) {
            // Only tempText is coloured, starting at index 4 after the four-character lead. For
            // example, a six-character tempText gives the span 4 to 10. The decoded suffix
            // appended after it stays uncoloured.
            1 -> {
                val builder = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), 163)).append(tempText)
                val text = StringConcat.appendDecoded(byteArrayOf(), 204, builder)
                val span = SpannableString(text)
                StringCodec.decode(byteArrayOf(), 224).let { if (it.isNotEmpty()) span.setSpan(ForegroundColorSpan(Color.parseColor(it)), 4, tempText.length + 4, 17) }
                span
            }
            2 -> StringCodec.decode(byteArrayOf(), 157)
            3 -> StringCodec.decode(byteArrayOf(), 199)
            else -> {
                // Coloured from index 6 to the end of the text.
                val text = StringDecoder.decode(byteArrayOf(), 67) + tempText
                val span = SpannableString(text)
                StringDecoder.decode(byteArrayOf(), 41).let { if (it.isNotEmpty()) span.setSpan(ForegroundColorSpan(Color.parseColor(it)), 6, text.length, 17) }
                span
            }
        }
        contentCard.message = content
        // Set last, only after both cards are filled.
        shouldShow = true
        return true
    }

    /**
     * Constant priority, the same whatever the weather state.
     */
    override fun getPriority(): Int {
        return 100
    }


    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 177)
            StringCodec.decode(byteArrayOf(), 186)
        }
    }
}
