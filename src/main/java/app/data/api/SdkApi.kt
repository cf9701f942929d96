package app.data.api

import android.app.Activity
import android.content.Context
import app.base.state.StateHolder

/**
 * The app's SDK side: its identity (ids, channel, device serials), the state of the configs the
 * SDK fetches, and the hooks the app hands it.
 */
interface SdkApi {

    fun init(context: Context)

    fun setCallback(listener: Listener)

    fun getAppName(): String

    fun getAppId(): String

    fun getAppVersion(): String

    fun getChannel(): String

    fun getAppKey(): String

    fun getImei(): String

    fun getOaid(): String

    fun getLsn(): String

    fun getCLsn(): String

    fun getPrjId(): String

    fun getPackageName(): String

    fun getAdConfigState(): Int

    fun getMmConfigState(): Int

    fun getGameConfigState(): Int

    fun getXyxConfigState(): Int

    fun updateAdConfig()

    fun updateMmChannel()

    fun getBuyChannel(): String

    fun getBuyChannel2(): String

    /** Whether the install was matched to a buy channel. */
    fun getMatchState(): StateHolder<Boolean>

    /** Reads the config states returned by the getXxxConfigState methods. */
    fun getStateChecker(): StateChecker

    fun netState(): Int

    fun onActivityResumed(activity: Activity)

    fun onActivityPaused(activity: Activity)

    fun onActivityDestroyed(activity: Activity)
}
