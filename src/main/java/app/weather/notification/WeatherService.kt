/*
 * An unbound service that dispatches on the start intent. It logs the action and an integer extra,
 * then sends three decoded action names to a demo-service start, a widget refresh in two seconds,
 * or an UpdateScheduler call with 3L, each launched on the main thread. Any other action, or none,
 * hands the intent's extras to handleExtras on a background coroutine. Other components start it
 * through startService.
 */
package app.weather.notification

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.codec.ByteStringDecoder
import app.core.log.logD
import app.core.log.logE
import app.core.update.UpdateScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import shared.codec.StringDecoder

class WeatherService : Service(){
    private val helper = BaseDialogFragment()
    companion object{
        @JvmStatic
        fun startService(context: Context) {
            val intent = Intent(context, WeatherService::class.java)
            try {
                context.startService(intent)
            } catch (e: Exception) {
                // Start failures, such as the platform refusing a start from the background, are
                // logged here instead of reaching the caller.
                e.logE(ByteStringDecoder.decode(byteArrayOf(), 220))
            }
        }
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val params = intent?.extras
        val intentAction = intent?.action
        "${StringDecoder.decode(byteArrayOf(), 150)}${intentAction}".logD()
        if(params != null){
            // Bundle.getInt returns 0 for a missing key, so the log line appears only for a
            // present, nonzero value.
            val extraValue = params.getInt(ByteStringDecoder.decode(byteArrayOf(), 69))
            if (extraValue != 0){
                "${ByteStringDecoder.decode(byteArrayOf(), 201)}${extraValue}]".logD()
            }
        }

        // Known actions are handled here; anything else falls through to the extras handling below.
        if(intentAction != null) when(intentAction){

            ByteStringDecoder.decode(byteArrayOf(), 66) -> {
                GlobalScope.launch(Dispatchers.Main) {
                    helper.startDemoService()
                }
                // Returning here skips handleExtras, so a recognised action never has its extras
                // processed.
                return super.onStartCommand(intent, flags, startId)
            }

            StringDecoder.decode(byteArrayOf(), 155) -> {
                GlobalScope.launch(Dispatchers.Main) {
                    enqueueWidgetWork(this@WeatherService, 2L)
                }
                return super.onStartCommand(intent, flags, startId)

            }

            ByteStringDecoder.decode(byteArrayOf(), 35) ->{
                GlobalScope.launch(Dispatchers.Main) {
                    UpdateScheduler.schedule(this@WeatherService, 3L)
                }
                return super.onStartCommand(intent, flags, startId)
            }
            else -> {

            }
        }

        // This runs on GlobalScope's default dispatcher, outside the service lifecycle, and params
        // may be null.
        GlobalScope.launch {
            handleExtras(this@WeatherService, params)
        }
        return super.onStartCommand(intent, flags, startId)
    }
}
