/*
 * Builds a console screen whose checkbox mirrors the CONSOLE_SWITCH_KEY preference and whose list
 * holds three text stages. Each stage inherits TransformStage.transform, which fetches the current
 * session and falls back to placeholder text when the session or its settings are null. Otherwise
 * it passes both to that stage's evaluate. ObserverAdapter drives the list through
 * buildConsoleItems and recyclerView, so createBinding must run first, because both read the
 * lateinit binding.
 */
package app.console.state

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import core.common.base.util.pref.store.AppPrefs as KvStore
import app.proxy.core.console.databinding.ConsoleBinding
import app.proxy.core.console.prefs.PrefKeys
import app.config.online.AwardRangeSource as Session
import app.config.online.SessionManager
import ads.config.model.Settings2
import app.online.time.StartTimeHolder
import app.proxy.core.console.status.SessionIdState
import app.text.strings.codec.core.StringDecoder
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class ConsoleFragment:ObserverAdapter() {
    companion object {}

    lateinit var binding: ConsoleBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        this.binding = ConsoleBinding.inflate(inflater, container, false)
        // The stored state is restored before the listener is attached, so this initial check does
        // not reach FeedPresenter.
        this.binding.checkBox.isChecked = KvStore.getBoolean(PrefKeys.CONSOLE_SWITCH_KEY, false)
        this.binding.checkBox.setOnCheckedChangeListener(FeedPresenter)
        return this.binding
    }

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override suspend fun buildConsoleItems(): ArrayList<ObserverAdapter.Stage> {
        // The capacity of 2 is only an initial size; three stages are added, and the list grows as
        // needed.
        val items = ArrayList<ObserverAdapter.Stage>(2)
        this.addItem(items, ValueOfFormatter())
        this.addItem(items, ToStringFormatter())
        this.addItem(items, TimestampFormatter())
        return items
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract class TextStage(title: CharSequence) : TransformStage<Settings2>(title)

    abstract class TransformStage<F: Any>(title: CharSequence) : ObserverAdapter.ValueStage(title) {
        // Falls back to placeholder text when there is no session or no settings
        override suspend fun transform(): CharSequence {
            val session:Session? = SessionManager.getSessionOrEmpty()
            val config:CharSequence = if (session == null){
                ooOoooO_2.o0oOo0O0(byteArrayOf(),209)
            }else{
                val preferences: Settings2? = session.settings
                // The cast to F is unchecked; it holds here because TextStage fixes F to
                // Settings2.
                if (preferences == null) StringDecoder.decodeBytes(byteArrayOf(),149) else evaluate(session, preferences as F)
            }
            return config
        }

        abstract suspend fun evaluate(session: Session, value: F): CharSequence
    }

    class ToStringFormatter : TextStage(StringDecoder.decodeBytes(byteArrayOf(),31)) {
        override suspend fun evaluate(session: Session, value: Settings2): CharSequence {
            return value.displayValue().toString() + ""
        }
    }

    class TimestampFormatter : TextStage(StringDecoder.decodeBytes(byteArrayOf(),208)) {
        override suspend fun evaluate(session: Session, value: Settings2): CharSequence {
            // Formats the recorded start time from StartTimeHolder, not the current time, with a
            // StringDecoder pattern and the default locale.
            val startTime: Long = StartTimeHolder.startTime
            val format = SimpleDateFormat(StringDecoder.decodeBytes(byteArrayOf(),243))
            return format.format(Date(startTime))
        }
    }

    class ValueOfFormatter : TextStage(ooOoooO_2.o0oOo0O0(byteArrayOf(),143)) {
        override suspend fun evaluate(session: Session, value: Settings2): CharSequence {
            // Reports whether the session id is ready as the text true or false; session and
            // settings are not used.
            return SessionIdState.isSessionIdReady().toString()
        }
    }
}
