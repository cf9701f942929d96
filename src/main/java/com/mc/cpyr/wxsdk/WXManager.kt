/*
 * Ties a WeChat login flow to a lifecycle owner. On construction it loads a stored login flag from
 * MMKV into the shared loginState and registers itself as a lifecycle observer. login2 starts a
 * login through SocialManager with a WxLoginCallback that holds this manager. On ON_DESTROY the
 * manager removes itself from the LoginListenerRegistry under that registry's lock and drops its
 * listener. Gson, the scheduler provider and a lifecycle-scoped component are exposed for
 * collaborators.
 */
package com.mc.cpyr.wxsdk

import android.content.Context
import androidx.lifecycle.Lifecycle
import base.scheduler.BaseSchedulerProvider
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.vimedia.social.SocialManager
import core.base.app.common.di.holder.AppComponentHolder
import core.base.app.common.di.scoped.ScopedAppComponent
import core.base.app.common.log.tag.Logger
import core.social.wechat.login.WxLoginCallback
import app.auth.oauth.model.AccessToken
import core.social.wechat.login.registry.LoginListenerRegistry
import app.lottie.codec.Base64Decoder
import java.lang.ref.WeakReference
import support.lifecycle.LifecycleObserver
import support.lifecycle.LifecycleOwner
import support.lifecycle.LiveData2
import support.lifecycle.OnLifecycleEvent
import support.text.StringDecoder

class WXManager(
    context: Context,
    lifecycleOwner: LifecycleOwner
) : LifecycleObserver {

    var loginListener: LoginListener? = null
    /**
     * Lazy because lifecycleOwner is lateinit and is only assigned in init, so the component must
     * not be built before then.
     */
    private val scopedComponent by lazy { ScopedAppComponent(this.lifecycleOwner) }
    /**
     * The provider object is a () -> Any? and serves as the initializer, so provide() runs only on
     * first access to value.
     */
    private val appComponentLazy = lazy(AppComponentProvider.instance)
    private val kvStore: MMKV = MMKV.defaultMMKV()
    /**
     * Held weakly so this manager does not keep the context alive.
     */
    val contextRef = WeakReference(context)
    lateinit var lifecycleOwner: LifecycleOwner
        private set

    init {
        this.lifecycleOwner = lifecycleOwner
        // Reads the flag into the companion-level loginState, so every construction overwrites the
        // shared value, defaulting to false.
        loginState.setValue(kvStore.decodeBool(Base64Decoder.decode(byteArrayOf(), 168), false))

        // Needed for onDestroy to be called when the owner reaches ON_DESTROY.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Writes only to storage; loginState changes from storage only when init reads it on a later
     * construction.
     */
    fun setLoginState(b:Boolean){
        kvStore.encode(StringDecoder.decode(byteArrayOf(), 149), b)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        logger.log(StringDecoder.decode(byteArrayOf(), 98))
        val registry = LoginListenerRegistry.instance
        // Locks on the registry instance so the removal does not race other code that changes its
        // listeners.
        synchronized(registry) {
            registry.listeners.remove(this@WXManager)
        }
        loginListener = null
    }

    fun login2() {
        SocialManager.getInstance()
            .login(
                1,
                WxLoginCallback(this)
            )
    }

    fun getAppComponent() = scopedComponent

    val gson: Gson
        get() = AppComponentHolder.baseAppComponent.gson

    val provideGson: Gson
        get() = gson

    fun schedulerProvider(): BaseSchedulerProvider = BaseSchedulerProvider.getInstance()

    interface LoginListener {
        fun onResult(code: Int, accessToken: AccessToken?)
    }

    companion object {
        @JvmField
        val loginState = LiveData2<Boolean>()

        /**
         * Builds a new tagged logger on every access.
         */
        val logger: Logger.Tagged
            get() = Logger.forTag(Base64Decoder.decode(byteArrayOf(), 245))

        val lockObject: Logger.Tagged
            get() = logger

    }

}
