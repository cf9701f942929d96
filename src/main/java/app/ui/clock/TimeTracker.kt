/*
 * Keeps the current time in one lazily created Calendar and publishes it, plus three strings
 * formatted from it with the patterns in DateFormatPatterns, through LiveData fields. refreshTimes
 * does all of this, and the init block runs it once before anything else. The broadcast receiver
 * calls refreshTimes again only when an intent's action matches one of two decoded strings.
 * dismiss registers the receiver and stop unregisters it, with the registered flag keeping the two
 * calls paired.
 */
package app.ui.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import app.core.config.ConfigValueFactory
import app.core.dialog.ClickableDialog
import app.lottie.codec.Base64Decoder
import app.navigation.Dismissible
import common.text.StringDecoder
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.MutableLiveData

class TimeTracker : ClickableDialog(), Dismissible {
    val eventLogger = ConfigValueFactory.create(Base64Decoder.decode(byteArrayOf(), 193))
    val formats = DateFormatPatterns()

    val primaryText = MutableLiveData<CharSequence>()
    val secondaryText = MutableLiveData<CharSequence>()
    val tertiaryText = MutableLiveData<CharSequence>()
    val calendarData = MutableLiveData<Calendar>()
    /**
     * The first access creates the Calendar and hands it to calendarData with postValue, which
     * delivers later on the main thread, so the first direct value set in refreshTimes can arrive
     * before this post.
     */
    val calendarValue = lazy {
        val instance = Calendar.getInstance()
        calendarData.postValue(instance)
        instance
    }
    val registered = AtomicBoolean()

    val timeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Base64Decoder.decode(byteArrayOf(), 175) == intent.action || Base64Decoder.decode(byteArrayOf(), 80) == intent.action) {
                refreshTimes()
            }
        }

    }

    override fun dismiss() {
        // The flag moves from false to true only once, so repeated dismiss calls register the
        // receiver at most once until stop clears the flag.
        if (registered.compareAndSet(false, true)) {
            IntentFilter().apply {
                addAction(StringDecoder.decode(byteArrayOf(), 136))
                addAction(Base64Decoder.decode(byteArrayOf(), 33))
                context.registerReceiver(timeReceiver, this)
            }
            eventLogger.log(Base64Decoder.decode(byteArrayOf(), 111))
        }
    }

    override fun stop() {
        // The receiver is unregistered only while the flag shows it registered; Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        if (registered.compareAndSet(true, false)) {
            context.unregisterReceiver(timeReceiver)
            eventLogger.log(Base64Decoder.decode(byteArrayOf(), 104))
        }
    }

    /**
     * The same Calendar instance is reused, so calendarData observers get the same object each
     * time with updated millis.
     */
    fun refreshTimes() {
        calendar.timeInMillis = System.currentTimeMillis()
        calendarData.value = calendar
        primaryText.value = DateFormat.format(formats.primaryPattern, calendar)
        secondaryText.value = DateFormat.format(formats.secondaryPattern, calendar)
        tertiaryText.value = DateFormat.format(formats.tertiaryPattern, calendar)
    }

    val calendar: Calendar get() = calendarValue.value

    class DateFormatPatterns {
        var primaryPattern = Base64Decoder.decode(byteArrayOf(), 56)
        var secondaryPattern = Base64Decoder.decode(byteArrayOf(), 224)
        var tertiaryPattern = Base64Decoder.decode(byteArrayOf(), 129)
    }

    init {
        refreshTimes()
        dismiss()
    }
}
