package app.exitprompt

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.ad.load.impl.AdManager
import app.ad.load.impl.RuleBuilder
import app.model2.ActionConsumer
import app.model2.Result2
import app.common.text.codec.impl.TextCodec
import app.core.base.android.arch.lifecycle.viewmodel.BaseViewModel
import app.analytics.store.EventReporter
import app.popup.flow.factory.FlowConfig
import app.battery.lock.rx.ReportParams
import app.news.CacheOption
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import lib.livedata.LiveData2
import lib.strings.StringDecoder

/**
 * Holds the exit prompt's configuration, reports ad clicks and waits for a result.
 */
class ExitViewModel : BaseViewModel() {
    val pendingEvents = LiveData2<List<Any>>()
    val counter = LiveData2<Int>()

    /** Gets a value once a result is available; [checkAfterDelay] waits for it. */
    val finishedEvent = LiveData2<Result2<Boolean>>()

    /** Set once the host activity has been asked to finish. */
    val finishing = AtomicBoolean(false)

    lateinit var settings: CacheOption

    /** Configuration that the parameters, texts and reports are taken from. */
    lateinit var info: FlowConfig

    /** Parameters of the current [info]. */
    val params: Map<String, String>
        get() = info.toParams()

    /** Copies the parameters of [info] and adds [format] to them. */
    fun buildParams(format: String): Map<String, String> {
        val params = info.toParams().toMutableMap()
        params[TextCodec.decode(byteArrayOf(), 47)] = format
        return params
    }

    /**
     * Reports whether the ad for [format] is ready, with its type and the host's state, and returns that readiness.
     */
    fun trackClick(host: FragmentActivity, format: String): Boolean {
        val loaded = AdManager.getInstance().isReady(format)
        val scene = info.scene

        val status = if (loaded) StringDecoder.decode(byteArrayOf(), 196) else TextCodec.decode(byteArrayOf(), 205)
        val slotId = format
        val rule = RuleBuilder.instance().findIdentity(format)
        val adSource = rule?.type ?: StringDecoder.decode(byteArrayOf(), 179)
        val state = if (host.lifecycle.currentState == Lifecycle.State.RESUMED) StringDecoder.decode(byteArrayOf(), 37) else StringDecoder.decode(byteArrayOf(), 117)

        EventReporter.reportEvent(scene, status, slotId, adSource, state)
        return loaded
    }

    /**
     * Waits up to [millis] for [finishedEvent] to get a value; false if it does not come in time.
     */
    suspend fun checkAfterDelay(millis: Long): Boolean {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (53 xor bytes[0].toInt()).toByte()
        ReportParams.getQuaternaryTag().log(money + ' ' + String(bytes, Charsets.UTF_8) + millis)
        val result = withTimeoutOrNull(millis) {
            while (finishedEvent.value == null) {
                delay(100L)
            }
            true
        }
        return result ?: false
    }

    /** Runs the card's steps (see [refreshLoop]) and then hands true to [onFinish]. */
    fun requestResult(onFinish: ActionConsumer<Boolean>) {
        viewModelScope.launch { refreshLoop(onFinish) }
    }

    /**
     * Marks the view model as finishing and closes the host activity.
     */
    fun finishActivity(host: FragmentActivity) {
        finishing.compareAndSet(false, true)
        host.finish()
    }

    /** The popup's scene: its [info]. */
    var scene: FlowConfig
        get() = info
        set(value) {
            info = value
        }

    /** The card the popup shows: its [settings]. */
    var cache: CacheOption
        get() = settings
        set(value) {
            settings = value
        }

    /** Whether the popup's ad is ready; [checkAfterDelay] waits for it. */
    val adState: LiveData2<Result2<Boolean>>
        get() = finishedEvent

    /** Set once the popup's first ad is shown. */
    val adShown = AtomicBoolean(false)

    fun statParams(): Map<String, String> = params

    /** Whether the card's page is to be shown: a card is set. */
    fun shouldShowContent(): Boolean = this::settings.isInitialized

    fun isAdEnabled(): Boolean = info.enable

    /** Whether the ad [adName] can be shown in [host] now (see [trackClick]). */
    fun canShowAd(host: FragmentActivity, adName: String): Boolean = trackClick(host, adName)

    /**
     * Whether the primary text is set.
     */
    fun hasPrimaryText(): Boolean {
        val text: CharSequence? = info.primaryText
        return text != null && text.length > 0
    }

    /**
     * Whether the button text is set.
     */
    fun hasButtonText(): Boolean {
        val text: CharSequence? = info.buttonText
        return text != null && text.length > 0
    }

    companion object {
        /** Prefix for this view model's log lines. */
        @JvmField
        val money: String

        val TAG: String
            get() = money

        init {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (53 xor bytes[0].toInt()).toByte()
            money = String(bytes, Charsets.UTF_8)
        }
    }
}
