package app.data

import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.base.di.AppComponentHolder
import app.base.support.logging.ConfigValueFactory
import app.base.support.logging.TagLogger
import app.battery.store.BatteryStore
import app.data.api.SdkApi
import app.di.module.ModuleHolder
import app.lanvebex.MatchInitRunner
import app.lanvebex.runMatchManagerInit
import app.online.time.TaskRegistry
import app.proxy.work.WorkScheduler
import com.tz.gg.appproxy.at.work.ATOnlineUpdateWork
import com.tz.gg.appproxy.online.OnlineTimeWork
import device.info.DeviceInfo
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The app towards its servers: its ids, channel and session, the privacy state, and the start of
 * the SDK and of the background work.
 *
 * The privacy consent (given in the welcome dialog, which stores the time it was given) gates the
 * start: until it is given [isPrivacyAccepted] is true, and the SDK, the workers, the ads and the
 * reward features stay off. Once it is given the start is made by [ensureStarted] (at the next
 * launch) or by [runPendingAction].
 */
object AppProxy {

    val taskLauncher: TagLogger = ConfigValueFactory.getLogger(AppProxy::class.java.simpleName)

    private val started = AtomicBoolean(false)

    /** Turns true once the SDK and the workers have been started. */
    val consentFlow = MutableLiveData<Boolean>()

    /** Whether the SDK and the workers have been started in this process. */
    val isStarted: Boolean
        get() = started.get()

    val enabled: Boolean
        get() = isStarted

    /** Whether the consent had not been given yet when this process started: the app's first run. */
    val isFirstRun: Boolean = consentTime() <= 0L

    private val sdk: SdkApi
        get() = ModuleHolder.getInstance().appInfo

    /** The time the privacy consent was given, 0 before. */
    private fun consentTime(): Long = BatteryStore.getInstance().readSecondLong()

    /** True while the privacy consent has not been given (see the class comment). */
    fun isPrivacyAccepted(): Boolean = consentTime() <= 0L

    fun isAuditing(): Boolean = isPrivacyAccepted()

    fun isRestrictedMode(): Boolean = isPrivacyAccepted()

    /** Starts the SDK and makes the first enqueue of the background work, once per process. */
    fun ensureStarted() {
        if (!started.compareAndSet(false, true)) return
        val context = AppComponentHolder.baseAppComponent.appContext()
        sdk.init(context)
        WorkScheduler.scheduleOlCfgUpdate(0L)
        WorkScheduler.scheduleSdkConfigUpdate(0L)
        WorkScheduler.scheduleSdkConfigDog(15L)
        WorkScheduler.scheduleSdkMmc(0L)
        WorkScheduler.scheduleAppAlive(0L)
        WorkScheduler.scheduleAliveStCheck(0L)
        OnlineTimeWork.enqueue(context, 0L)
        ATOnlineUpdateWork.enqueue(context, 0L)
        TaskRegistry.registerTask(MatchInitRunner::class.java.name, MatchInitRunner())
        GlobalScope.launch(Dispatchers.Main) { runMatchManagerInit() }
        consentFlow.postValue(true)
    }

    /** Makes the start that waited for the consent, once the consent has been given. */
    fun runPendingAction() {
        if (!isPrivacyAccepted()) {
            ensureStarted()
        }
    }

    /** The time of the first launch: the time the consent was given, 0 before. */
    fun firstLaunchTime(): Single<Long> = Single.fromCallable { consentTime() }

    @get:JvmName("appId")
    val appId: String
        get() = sdk.getAppId()

    fun getAppId(): String = appId

    fun getAppName(): String = sdk.getAppName()

    @get:JvmName("appVersionName")
    val appVersionName: String
        get() = sdk.getAppVersion()

    @get:JvmName("channel")
    val channel: String
        get() = sdk.getChannel()

    fun getChannel(): String = channel

    /** The channel the install was bought through. */
    fun getReferrer(): String = sdk.getBuyChannel()

    @get:JvmName("brand")
    val brand: String
        get() = sdk.getPrjId()

    fun getBrand(): String = brand

    @get:JvmName("platform")
    val platform: String
        get() = brand

    @get:JvmName("packageName")
    val packageName: String
        get() = sdk.getPackageName()

    fun getPackageName(): String = packageName

    @get:JvmName("sessionId")
    val sessionId: String
        get() = sdk.getLsn()

    fun getSessionId(): String = sessionId

    @get:JvmName("region")
    val region: String
        get() = DeviceInfo.getCachedRegion()

    fun getRegion(): String = region

    @get:JvmName("sdkVersion")
    val sdkVersion: String
        get() = Build.VERSION.SDK_INT.toString()

    /** The SDK's app key, null while the SDK has none. */
    fun getSpKey(): String? = sdk.getAppKey().ifEmpty { null }

    val config = SdkConfig()

    class SdkConfig internal constructor() {
        /** Has the SDK update its channel config. */
        fun refresh() {
            sdk.updateMmChannel()
        }
    }
}
