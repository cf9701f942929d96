/*
 * Builds and posts the app's weather notification from cached weather results, and can also build
 * a plain fallback notification. updateNotification reads the forecast, text summary and
 * air-quality results on the main dispatcher and merges them into one WeatherInfo. It then fills a
 * custom RemoteViews layout, makes sure a notification channel exists on Android 8.0 and later,
 * posts the notification under id 23841 and records an event. createDefaultNotification only
 * builds its notification and leaves posting to the caller. Both methods share the date formatter
 * and fetch the context from AppComponentHolder on every call.
 */
package app.weather.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

import runtime.strings.StringDecoder

import app.lottie.codec.Base64Decoder

import app.util.text.builder.StringBuilderHelper

import app.core.module.weather.data.repository.AppContext
import app.core.module.weather.data.repository.FileInfo

import app.core.common.base.arch.app.AppComponentHolder

import app.core.common.base.stat.event.EventTracker

import app.core.module.weather.ui.model.AwardRangeSource
import app.core.module.weather.ui.model.WeatherConverter
import app.core.module.weather.ui.model.WeatherInfo

import app.data.AppProxy

import app.core.module.weather.ui.R

class WeatherNotification() {
    /**
     * Maps raw repository results into WeatherInfo and the text and item models read below.
     */
    private val converter = WeatherConverter()
    /**
     * SimpleDateFormat is not thread-safe, so each use below locks on this shared instance.
     */
    private val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 217))

    /**
     * Looked up on every call rather than cached, so each step uses whatever context the component
     * holder currently supplies.
     */
    private fun getContext() = AppComponentHolder.baseAppComponent.context()

    /**
     * 更新通知栏天气数据
     */
    suspend fun updateNotification(bundle: Bundle?): Notification {
        // 获取天气数据
        val weatherInfo = withContext(Dispatchers.Main) {
            // A result counts only when isSuccess is true; a failed or absent result becomes null,
            // and the !! assumes a successful result always carries data.
            val priorityQueue = AppContext.priorityQueue.value?.let { if (it.isSuccess) it.data!! else null }
            // Without this primary result the block yields null and the elvis below substitutes an
            // empty WeatherInfo, so the summary and range steps are skipped.
            if (priorityQueue != null) {
                val weather = converter.toInfo(priorityQueue)
                val aws = AppContext.aws.value?.let { if (it.isSuccess) it.data!! else null }
                // The steps are nested, so the air-quality temperature range is applied only when
                // the aws result also succeeded.
                if (aws != null) {
                    weather.setSummary(converter.toText(aws).summary)
                    val airQuality = AppContext.airQuality.value?.let { if (it.isSuccess) it.data!! else null }
                    if (airQuality != null) {
                        val ways = converter.extract(airQuality)
                        // Only the first item supplies min and max; a null or empty list keeps the
                        // values produced by toInfo.
                        ways.items?.firstOrNull()?.let {
                            weather.setTempMin(it.getTempMin())
                            weather.setTempMax(it.getTempMax())
                        }
                    }
                }
                weather
            } else {
                null
            }
        } ?: WeatherInfo()

        val notificationManager = NotificationManagerCompat.from(getContext())

        // 天气的图标
        val weatherIcon = weatherInfo.getWeatherDesc().let {
            // A null or empty description falls back to the small sunny icon; otherwise
            // AwardRangeSource maps the description to an icon.
            if (it.isNullOrEmpty()) R.drawable.ic_sunny_small else AwardRangeSource.iconRes(it.toString())
        }

        // The builder passed in already holds the package name, so the resulting action depends on
        // the installed package.
        val intentAction = StringBuilderHelper.appendDecoded(
            byteArrayOf(), 216,
            StringBuilder().append(getContext().packageName)
        )
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TOP
        // reuses an existing instance of it.
        val intent = Intent(intentAction).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The request code equals the notify id, and FLAG_UPDATE_CURRENT makes a repeat call
        // update the same pending intent.
        val pendingIntent = PendingIntent.getActivity(
            getContext(), 23841, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // 构建通知栏
        val builder = NotificationCompat.Builder(getContext(), Base64Decoder.decode(byteArrayOf(), 209))
        // If the city value is absent, cityName is null; a failed result yields decoded fallback
        // text instead.
        val cityName = FileInfo.city.value?.let {
            if (it.isSuccess) it.data!!.name else Base64Decoder.decode(byteArrayOf(), 178)
        }
        val alert = weatherInfo.getAlert()?.takeIf { it.isNotEmpty() } ?: Base64Decoder.decode(byteArrayOf(), 6)
        val weatherRes = AwardRangeSource.imageRes(weatherInfo.getWeatherDesc().toString())
        val views = RemoteViews(getContext().packageName, R.layout.notification_weather_real).apply {
            setImageViewResource(R.id.ic_weather, weatherRes)
            // Once privacy is accepted, the city slot shows the app name rather than the city.
            val privacyText = if(AppProxy.isPrivacyAccepted()) AppProxy.getAppName() else cityName
            setTextViewText(R.id.city, privacyText)
            setTextViewText(R.id.temperature, weatherInfo.getTemperature())
            setTextViewText(R.id.weather_alert, alert)
            val time = synchronized(dateFormat) {
                dateFormat.format(Date())
            }
            val aqi = bundle?.getString(Base64Decoder.decode(byteArrayOf(), 88))
            // Without an aqi the line is the time plus a suffix; with aqi "42" it is the time, a
            // separator, then "42)".
            setTextViewText(
                R.id.date,
                if (aqi.isNullOrEmpty()) "$time${StringDecoder.decode(byteArrayOf(), 254)}"
                else "$time${Base64Decoder.decode(byteArrayOf(), 244)}$aqi)"
            )
            setTextViewText(R.id.weather_sky, weatherInfo.getSky())
            val tmpMax = weatherInfo.getTempMax()
            val tmpMin = weatherInfo.getTempMin()
            // Values are interpolated as returned, for example min 18 and max 25 give "18~25".
            setTextViewText(R.id.weather_temp_range, "$tmpMin~$tmpMax")
        }
        with(builder) {
            setContent(views)
            setContentTitle(Base64Decoder.decode(byteArrayOf(), 149))
            setSmallIcon(weatherIcon)
            // The notification cannot be swiped away only while privacy is not yet accepted.
            setOngoing(!AppProxy.isPrivacyAccepted())
            setContentIntent(pendingIntent)
            setShowWhen(false)
        }
        val weatherNotification = builder.build()
        // 8.0以上需要创建新的渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 要尝试删除的渠道
            val oldChannel = notificationManager.getNotificationChannel(Base64Decoder.decode(byteArrayOf(), 169))
            // A channel is deleted only when the first lookup finds an existing one.
            if (oldChannel != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.deleteNotificationChannel(Base64Decoder.decode(byteArrayOf(), 199))
            }

            // 不存在才创建
            val exist = notificationManager.getNotificationChannel(StringDecoder.decode(byteArrayOf(), 219))
            // The channel is created only when this lookup finds none.
            if (exist == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        StringDecoder.decode(byteArrayOf(), 64),
                        Base64Decoder.decode(byteArrayOf(), 162),
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    // A null sound keeps this high-importance channel silent, so repeated updates
                    // do not play a sound.
                    channel.setSound(null, null)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationManager.createNotificationChannel(channel)
                    }
                }
            }
        }
        // Reusing id 23841 replaces the earlier notification instead of adding another.
        notificationManager.notify(
            23841,
            weatherNotification
        )
        // The event is recorded only after notify has been called.
        EventTracker.onEvent(Base64Decoder.decode(byteArrayOf(), 0))
        return weatherNotification
    }

    /**
     * Produces a dismissible notification that shows the app name as its text and subtext.
     */
    fun createDefaultNotification(): Notification {
        val notificationManager = NotificationManagerCompat.from(getContext())
        val builder = NotificationCompat.Builder(getContext(), StringDecoder.decode(byteArrayOf(), 43))
        with(builder) {
            setContentTitle(StringDecoder.decode(byteArrayOf(), 22))
            setContentText(AppProxy.getAppName().toString())
            setSubText(AppProxy.getAppName().toString())
            setSmallIcon(R.drawable.ic_launcher)
            setOngoing(false)
            setShowWhen(false)
        }
        return builder.build()
    }

    /**
     * Runs once, when the class is first initialized, and both decode results are discarded.
     */
    companion object {
        // 类加载时预先解码
        init {
            Base64Decoder.decode(byteArrayOf(), 5)
            Base64Decoder.decode(byteArrayOf(), 38)
        }
    }

}
