/*
 * Implements SdkApi as a single entry point over an ad and config SDK whose setup runs once,
 * guarded by an atomic flag. During init it wires the SDK manager, the ad parameter callback, a
 * config listener and the config center, then fills the buy channels and the match state, either
 * at once or later when the config manager calls back. The device-identifier getters return an
 * empty string until init has started. The remaining getters pass straight through to Utils,
 * ConfigStatus or CoreNative. buyChannel, buyChannel2 and matchState are written only by the match
 * callback and read back through the getters.
 */
package app.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import app.ad.load.impl.AdManager
import app.ad.load.impl.RuleBuilder
import app.ad.nativead.AdEventLogger
import app.base.log.LogUtil
import app.base.state.StateHolder
import app.data.DebugCache
import app.data.api.Listener
import app.data.api.SdkApi
import app.data.api.StateChecker
import app.hook.Registry
import app.init2.SdkManager
import app.res.drawable.ConfigCenter
import app.res.drawable.Manager
import app.res.drawable.Manager.MatchListener
import app.res.drawable.Options
import app.res.drawable.settings.Settings
import app.res.flags.Flags
import app.text.cipher.StringCipher
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.CoreNative
import java.util.concurrent.atomic.AtomicBoolean
import lib.strings.StringDecoder

class SdkProvider : SdkApi {
    /**
     * Set to true by the first init call; the identifier getters read it to decide whether to
     * answer.
     */
    @JvmField
    val initialized = AtomicBoolean(false)
    @JvmField
    var buyChannel = ""
    /**
     * Filled from Utils.getBuyChannel2 by the match callback, with null becoming an empty string;
     * it stays empty until that callback runs.
     */
    @JvmField
    var buyChannel2 = ""
    /**
     * Starts false and is set to the computed match result each time the match callback fires.
     */
    @JvmField
    val matchState = StateHolder(false)
    @JvmField
    val callbacks = SdkStateChecker()

    override fun init(context: Context) {
        // compareAndSet lets exactly one caller proceed, so repeated or concurrent calls return at
        // once. The flag is set before any setup, so a failure further down is never retried by a
        // later init.
        if (!initialized.compareAndSet(false, true)) return
        val manager = SdkManager.getInstance()
        // The cast throws ClassCastException if the application context is not an Application.
        manager.init(context.applicationContext as Application)
        ADManager.getInstance().setADParamCallback(AdEventLogger())

        val cfg = Manager.instance()
        val listener = manager.SdkConfigListener()
        cfg.listeners.add(listener)

        // The listener is added first; configs that are already present are then reported to it as
        // SUCCESS directly rather than through a later callback.
        if (cfg.adConfig != null) {
            listener.onConfigResult(CFGTYPE.CTYPE_AD, CFGCODE.SUCCESS)
        }
        if (cfg.mmConfig != null) {
            listener.onConfigResult(CFGTYPE.CTYPE_MM, CFGCODE.SUCCESS)
        }

        // Logging, debug, automatic requests and strict mode are all switched off before the
        // config center starts.
        val settings = Settings()
        settings.logEnabled = false
        settings.debugEnabled = false
        settings.autoRequest = false
        settings.strictMode = false
        val options = Options(settings, null)
        ConfigCenter.start(context, options)

        RuleBuilder.instance()
        // Ads are muted exactly when the debug cache reports debug enabled.
        val shouldMute = DebugCache.isDebugEnabled()
        AdManager.getInstance().setMuted(shouldMute)

        val matchConfig = Manager.instance()
        val matchCallback = MatchListener { _, _ ->
            buyChannel = Utils.getBuyChannel() ?: ""
            buyChannel2 = Utils.getBuyChannel2() ?: ""
            // matched is true only for a non-empty channel that differs from both decoded values;
            // a null channel gives "" and so false.
            val matched = buyChannel.isNotEmpty() &&
                buyChannel != StringCipher.decode(byteArrayOf(), 2) &&
                buyChannel != StringDecoder.decode(byteArrayOf(), 90)
            matchState.setValue(matched)
            LogUtil.info(
                StringCipher.decode(byteArrayOf(), 198) + buyChannel +
                    StringDecoder.decode(byteArrayOf(), 75) + buyChannel2 +
                    StringDecoder.decode(byteArrayOf(), 29) + matched
            )
        }

        // Without matching the callback runs at once; otherwise the config manager invokes it later.
        if (!Flags.instance().isMatched) {
            // The callback ignores its two arguments, so the result still comes only from the
            // Utils channel values.
            matchCallback.onMatch("notMatch", "notMatch")
        } else {
            matchConfig.register(matchCallback)
        }
    }

    override fun setCallback(listener: Listener) {
        // The listener is wrapped so that the registry hook's run calls onReady; a new call
        // replaces the previous callback.
        Registry.get().callback = ForwardingCallback(listener)
    }

    fun getConfig(): Manager = Manager.instance()

    override fun getAppName(): String = Utils.get_appname()

    override fun getAppId(): String = Utils.get_appid()

    override fun getAppVersion(): String = Utils.get_app_ver()

    override fun getChannel(): String = Utils.getChannel()

    override fun getAppKey(): String = Utils.get_appkey()

    override fun getImei(): String {
        // Before init this logs a warning and returns "" instead of calling into Utils.
        if (!initialized.get()) {
            LogUtil.warn(StringCipher.decode(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 221))
            return ""
        }
        return Utils.get_fixImei() ?: ""
    }

    override fun getOaid(): String {
        if (!initialized.get()) {
            LogUtil.warn(StringCipher.decode(byteArrayOf(), 244), StringCipher.decode(byteArrayOf(), 182))
            return ""
        }
        return Utils.get_oaid()
    }

    override fun getLsn(): String {
        if (!initialized.get()) {
            LogUtil.warn(StringDecoder.decode(byteArrayOf(), 47), StringDecoder.decode(byteArrayOf(), 232))
            return ""
        }
        return Utils.get_lsn()
    }

    override fun getCLsn(): String {
        if (!initialized.get()) {
            LogUtil.warn(StringCipher.decode(byteArrayOf(), 243), StringDecoder.decode(byteArrayOf(), 209))
            return ""
        }
        // An exception from get_c_lsn becomes "", which then falls back to get_lsn, as does a null
        // or empty result.
        val clsn: String? = try {
            Utils.get_c_lsn()
        } catch (_: Exception) {
            ""
        }
        return if (!clsn.isNullOrEmpty()) clsn else Utils.get_lsn()
    }

    override fun getPrjId(): String = Utils.get_prjid()

    override fun getPackageName(): String = Utils.get_package_name()

    override fun getAdConfigState(): Int = ConfigStatus.stateOf(CFGTYPE.CTYPE_AD)

    override fun getMmConfigState(): Int = ConfigStatus.stateOf(CFGTYPE.CTYPE_MM)

    override fun getGameConfigState(): Int = ConfigStatus.stateOf(CFGTYPE.CTYPE_GAME)

    override fun getXyxConfigState(): Int = ConfigStatus.stateOf(CFGTYPE.CTYPE_XYX)

    override fun updateAdConfig() {
        // The returned Manager is discarded; only Manager.instance() runs before the native
        // update.
        getConfig()
        CoreNative.nativeUpdateADCfg()
    }

    override fun updateMmChannel() {
        getConfig()
        CoreNative.nativeUpdateMMChl()
    }

    override fun getBuyChannel(): String = buyChannel

    override fun getBuyChannel2(): String = buyChannel2

    override fun getMatchState(): StateHolder<Boolean> = matchState

    override fun getStateChecker(): StateChecker = callbacks

    override fun netState(): Int = Utils.get_net_state()

    /**
     * The lifecycle hooks do nothing in this implementation.
     */
    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    class ForwardingCallback(@JvmField val callback: Listener) : Registry.Hook {
        override fun run() {
            callback.onReady()
        }
    }

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 181)
        }
    }
}
