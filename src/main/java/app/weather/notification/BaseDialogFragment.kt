package app.weather.notification

import androidx.core.app.NotificationManagerCompat
import app.base.di.AppComponentHolder

/** Posts the plain app notification the weather service starts with. */
class BaseDialogFragment {

    fun startDemoService() {
        val context = AppComponentHolder.baseAppComponent.context()
        NotificationManagerCompat.from(context).notify(23841, WeatherNotification().createDefaultNotification())
    }
}

/** Refreshes the weather notification with the extras the service was started with. */
suspend fun handleExtras(context: android.content.Context, params: android.os.Bundle?) {
    WeatherNotification().updateNotification(params)
}
