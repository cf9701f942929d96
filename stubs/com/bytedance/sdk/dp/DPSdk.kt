// Stand-in for the ByteDance content (DP) SDK, which no registry here serves. Its content service
// can't be reached, so initialisation reports failure and a widget's page is an empty fragment.
package com.bytedance.sdk.dp

import android.content.Context
import androidx.fragment.app.Fragment

object DPSdk {
    private val widgets = IDPWidgetFactory()

    @JvmStatic
    fun init(context: Context, configName: String, config: DPSdkConfig) {
        config.initListener?.onInitComplete(false)
    }

    @JvmStatic
    fun factory(): IDPWidgetFactory = widgets
}

class DPSdkConfig private constructor(val initListener: InitListener?) {
    interface InitListener {
        fun onInitComplete(success: Boolean)
    }

    class Builder {
        private var listener: InitListener? = null
        fun debug(debug: Boolean) = this
        fun needInitAppLog(need: Boolean) = this
        fun initListener(listener: InitListener) = apply { this.listener = listener }
        fun build() = DPSdkConfig(listener)
    }
}

class DPWidgetNewsParams private constructor() {
    fun allowDetailShowLock(allow: Boolean) = this
    /**
     * The listener is dropped here, so none of its callbacks ever runs; the real SDK reports feed
     * events such as item clicks and opened detail pages to it.
     */
    fun listener(listener: IDPNewsListener) = this

    companion object {
        @JvmStatic
        fun obtain() = DPWidgetNewsParams()
    }
}

abstract class IDPNewsListener {
    open fun onDPNewsDetailEnter(extraInfo: Map<String, Any>?) {}
    open fun onDPNewsDetailExit(extraInfo: Map<String, Any>?) {}
    open fun onDPNewsItemClick(extraInfo: Map<String, Any>?) {}
    open fun onDPRefreshFinish() {}
    open fun onDPVideoPlay(extraInfo: Map<String, Any>?) {}
}

interface IDPWidget {
    fun getFragment(): Fragment
}

class IDPWidgetFactory {
    fun createNewsOneTab(params: DPWidgetNewsParams): IDPWidget = EmptyWidget()
    fun createNewsTabs(params: DPWidgetNewsParams): IDPWidget = EmptyWidget()

    private class EmptyWidget : IDPWidget {
        private val page = Fragment()
        override fun getFragment() = page
    }
}
