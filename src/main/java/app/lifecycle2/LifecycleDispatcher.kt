/*
 * Logs each activity lifecycle event with the activity's text form, then forwards the event to a
 * list of registered listeners. One shared dispatcher is created lazily on first access. Callers
 * add listeners through registerCallback, and every event visits them in the order they were
 * added. The list is a public mutable field, so registration and dispatch work on the same list.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.process.util.LogHelper
import app.runtime.text.codec.core.StringBuilderDecoder
import support.codec.StringDecoder

class LifecycleDispatcher : Application.ActivityLifecycleCallbacks {

    @JvmField
    val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = mutableListOf()


    companion object {
        // Built on the first read of instance. Kotlin's default lazy mode is synchronized, so only
        // one dispatcher is ever created.
        val instance: LifecycleDispatcher by lazy { LifecycleDispatcher() }

        init {
            // Decoded once at class load; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 250)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The tag and the message prefix are decoded strings. The activity's toString() is
        // appended to the message.
        LogHelper.logInfo(
            StringDecoder.decode(byteArrayOf(), 223),
            StringBuilderDecoder.decode(byteArrayOf(), 107) + activity
        )
        // Forwarding comes after logging, so the log line is written even when no listeners are
        // registered.
        callbacks.forEach {
            it.onActivityCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogHelper.logInfo(
            StringDecoder.decode(byteArrayOf(), 38),
            StringBuilderDecoder.decode(byteArrayOf(), 177) + activity
        )
        callbacks.forEach {
            it.onActivityDestroyed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        LogHelper.logInfo(
            StringBuilderDecoder.decode(byteArrayOf(), 188),
            StringBuilderDecoder.decode(byteArrayOf(), 91) + activity
        )
        callbacks.forEach {
            it.onActivityPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        LogHelper.logInfo(
            StringBuilderDecoder.decode(byteArrayOf(), 52),
            StringBuilderDecoder.decode(byteArrayOf(), 9) + activity
        )
        callbacks.forEach {
            it.onActivityResumed(activity)
        }
    }

    /**
     * Every listener gets the same outState Bundle, so values put there by earlier listeners are
     * visible to later ones.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        LogHelper.logInfo(
            StringDecoder.decode(byteArrayOf(), 201),
            StringDecoder.decode(byteArrayOf(), 225) + activity
        )
        callbacks.forEach {
            it.onActivitySaveInstanceState(activity, outState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        LogHelper.logInfo(
            StringDecoder.decode(byteArrayOf(), 82),
            StringBuilderDecoder.decode(byteArrayOf(), 238) + activity
        )
        callbacks.forEach {
            it.onActivityStarted(activity)
        }

    }

    override fun onActivityStopped(activity: Activity) {
        LogHelper.logInfo(
            StringDecoder.decode(byteArrayOf(), 153),
            StringBuilderDecoder.decode(byteArrayOf(), 88) + activity
        )
        callbacks.forEach {
            it.onActivityStopped(activity)
        }
    }

    /**
     * No duplicate check, so registering a callback again doubles its calls.
     */
    fun registerCallback(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }
}
