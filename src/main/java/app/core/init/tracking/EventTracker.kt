/*
 * Reports analytics events through TJManager, sending device details from DeviceInfo.collectInfo
 * with each event. The Context is read lazily from baseAppComponent the first time an event is
 * sent.
 */
package app.core.init.tracking

import android.content.Context
import device.info.DeviceInfo
import app.base.di.dagger.core.holder.baseAppComponent
import com.vimedia.tj.TJManager
import text.codec.StringDecoder

/**
 * 事件追踪实现类
 */
class EventTracker : app.navigation.EventTracker {

    private val contextHolder: Lazy<Context> = lazy {
        baseAppComponent.context()
    }

    override fun track(eventName: String, properties: Map<String, String>) {
        // 添加设备信息
        val baseMap = DeviceInfo.collectInfo(false)

        // 合并传入的属性
        if (properties.isNotEmpty()) {
            // Caller properties are added after the device info, so a caller key that matches a
            // device key replaces the device value.
            baseMap.putAll(properties)
        }

        // 使用TJManager上报事件
        TJManager.getInstance().event(getContext(), eventName, baseMap)
    }

    /**
     * The error code is sent as the event name, with only device info as its properties.
     */
    override fun reportError(errorCode: String) {
        // 添加设备信息
        val baseMap = DeviceInfo.collectInfo(false)
        // 使用TJManager上报
        TJManager.getInstance().event(getContext(), errorCode, baseMap)
    }

    private fun getContext(): Context {
        return contextHolder.value
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 127)
        }
    }
}
