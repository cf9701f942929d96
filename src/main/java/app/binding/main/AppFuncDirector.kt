/*
 * Handles an intent by deciding whether to launch a delayed coroutine that may ask for the memory
 * widget to be pinned. It resolves an intent by opening MainActivity with the incoming data.
 * handleIntent returns 1 straight away when pinning is already supported or when DayCounter
 * reports zero days since a stored start time. Otherwise it returns 0 before the coroutine runs.
 */
package app.binding.main

import ads.config.model.BaseLookup
import ads.config.model.LowercaseAliasList as ProxyLanguageProvider
import android.content.Context
import android.content.Intent
import app.callback2.IntentHandler
import app.config.online.SessionManager
import app.coroutine.ScopeDispatchers
import app.coroutine.util.Coroutines
import app.data.AppProxy
import app.device.DeviceChecks
import app.lottie.codec.Base64Decoder
import app.main.MainActivity
import app.process.util.DayCounter
import app.storage.KvStore
import app.widget.memory.MemoryWidgetHelper
import libs.text.StringDecoder
import java.util.Date

class AppFuncDirector : IntentHandler {
    /**
     * A return of 0 only means the coroutine was scheduled, not that a widget was pinned.
     */
    override fun handleIntent(context: Context, intent: Intent?): Int {
        if (MemoryWidgetHelper.isPinWidgetSupported(context)) {
            return 1
        }
        val decodeBase64 = Base64Decoder.decodeBase64(byteArrayOf(), 114)
        // A missing key yields 0L as the start time, which goes to DayCounter unchanged.
        val startTime = KvStore.instance.mmkv.decodeLong(decodeBase64, 0L)
        val countDaysBetween = DayCounter.countDaysBetween(startTime)
        if (countDaysBetween == 0) {
            return 1
        }
        // Nothing waits on this coroutine, so its outcome cannot change the value handleIntent
        // returns.
        Coroutines.launch(ScopeDispatchers.Main) {
            Coroutines.delay(2000L)
            val lookup: BaseLookup = ProxyLanguageProvider()
            val sessionOrEmpty = SessionManager.instance.getSessionOrEmpty()
            // The safe calls make tool null when there is no session or no ad config, which sends
            // control into the fallback branch.
            var tool: String? = sessionOrEmpty?.adConfig?.tool
            if (tool.isNullOrEmpty()) {
                val decodeBytes = StringDecoder.decodeBytes(byteArrayOf(), 89)
                AppProxy.taskLauncher.log("$decodeBytes$tool]")
                // The fallback comes from the 195 decode only when both device checks are false;
                // if either check is true it comes from the 246 decode.
                val decodeBytes2 = if (!DeviceChecks.hasWd() && !DeviceChecks.hasYx()) {
                    StringDecoder.decodeBytes(byteArrayOf(), 195)
                } else {
                    StringDecoder.decodeBytes(byteArrayOf(), 246)
                }
                val decodeBytes3 = StringDecoder.decodeBytes(byteArrayOf(), 151)
                AppProxy.taskLauncher.log("$decodeBytes3$tool]")
                tool = decodeBytes2
            } else {
                val decodeBytes4 = StringDecoder.decodeBytes(byteArrayOf(), 114)
                AppProxy.taskLauncher.log("$decodeBytes4$tool]")
            }
            // Pinning is requested only when tool matches the decoded value and the lookup also
            // reports a target device.
            if (tool == StringDecoder.decodeBytes(byteArrayOf(), 178) && lookup.isTargetDevice) {
                val applicationContext = context.applicationContext
                MemoryWidgetHelper.requestPinWidget(applicationContext)
            }
            // This timestamp is written whether or not a pin was requested.
            val millis = Date().time
            KvStore.instance.mmkv.encode(StringDecoder.decodeBytes(byteArrayOf(), 218), millis)
        }
        return 0
    }

    override fun resolveIntent(context: Context, intent: Intent?): Int {
        // Only the incoming data URI is copied into the new explicit intent, so the original's
        // extras and flags are not carried over.
        val intent2 = Intent(context, MainActivity::class.java)
        if (intent != null) {
            intent.getData()?.let { data -> intent2.setData(data) }
        }
        context.startActivity(intent2)
        return 0
    }
}
