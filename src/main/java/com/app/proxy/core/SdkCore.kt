package com.app.proxy.core

import android.util.Log
import app.base.support.logging.ConfigValueFactory
import app.base.support.logging.TagLogger
import app.data.DebugCache
import app.data.api.SdkApi
import app.di.module.ModuleHolder
import com.tz.gg.appproxy.AppCfgState

/** The SDK as the config workers see it: its debug switch, its log and the state of its ad config. */
object SdkCore {

    private val sdk: SdkApi
        get() = ModuleHolder.getInstance().appInfo

    val isDebug: Boolean
        get() = DebugCache.isDebugEnabled()

    val debugTracer = Tracer()

    fun logger(): TagLogger = ConfigValueFactory.getLogger(SdkCore::class.java.simpleName)

    fun currentConfigState(): AppCfgState = AppCfgState(sdk.getStateChecker()).apply { set(sdk.getAdConfigState()) }

    class Tracer {
        /** Prints the calls that led here. */
        fun trace() = logger().d(Log.getStackTraceString(Throwable()))
    }
}
