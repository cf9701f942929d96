package com.mc.cpyr.mrhtq.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import app.weather.notification.WeatherNotification
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Starts the notification update in the background and completes the work at once.
object UpdateStarter : CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any {
        GlobalScope.launch {
            WeatherNotification()
                .updateNotification(null)
        }
        return completer.set(ListenableWorker.Result.success())
    }
}
