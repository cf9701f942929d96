/*
 * Holds the settings of one polling flow and passes them between components as a Parcelable. Only
 * flowId and sticky define identity: equals, hashCode and the parcel use just these two, so an
 * instance rebuilt from a parcel keeps them while every other property returns to its default. The
 * scene, value and label views share one backing string, which toParams also puts into the request
 * parameters.
 */
package app.popup.flow.factory

import android.os.Parcel
import android.os.Parcelable
import app.config.online.SessionManager
import app.lottie.StringBuilderDecoder
import app.lottie.codec.Base64Decoder
import app.text.StringDecoder

/**
 * FlowConfig
 *
 * 轮询 请求 配置参数
 */
class FlowConfig
constructor(val flowId: Int, val sticky: Boolean) : Parcelable {

    var key: String? = null

    var name: String? = null //名字

    var type: String? = null //类型

    var subType: String? = null //子类型

    var extra: Map<String, String>? = null //额外参数

    var enable: Boolean = false //是否开启

    // Read from the current session's settings when the object is built; if the session or its
    // settings are missing, 3 is used, and pollTimeout below falls back to 5 the same way.
    var pollInterval: Int = SessionManager.getSessionOrEmpty()?.settings?.pollInterval ?: 3//轮询间隔

    var pollTimeout: Int = SessionManager.getSessionOrEmpty()?.settings?.pollTimeout ?: 5//轮询超时时间

    // Single backing string behind scene, value and label, written by setValue or the label
    // setter.
    private var __value__: String = ""

    private var __path__: String = ""

    val scene: String get() = __value__

    val value: String get() = __value__

    val path: String get() = __path__

    var primaryText: CharSequence? = null

    var buttonText: CharSequence? = null

    var stepAd1: String? = null

    var stepAd2: String? = null

    var stepAd3: String? = null

    var stepAd4: String? = null

    /** Key of the card the popup shows. */
    val cacheKey: String?
        get() = key

    var label: String
        get() = __value__
        set(value) {
            __value__ = value
        }

    var primaryAdName: String? = null

    var secondaryAdName: String? = null

    var secondaryContent: CharSequence? = null

    var style: Int = 0

    var showButtons: Boolean = false

    var clickEnabled: Boolean = false

    fun toParams(): Map<String, String> {

        // Copies extra, or starts an empty map when it is null, so extra itself is never changed;
        // the backing value is then stored under a decoded key, replacing any entry extra already
        // had there.
        return (extra?.toMutableMap() ?: mutableMapOf()).also {
            it[StringDecoder.decode(byteArrayOf(), 26)] = __value__
        }
    }

    /** Parameters of the events reported for this configuration: [toParams]. */
    fun eventParams(): Map<String, String> = toParams()

    /** Seconds a page waits before it reports its result: [pollInterval]. */
    val detail: Int get() = pollInterval

    fun setValue(value: String) {
        __value__ = value
    }

    fun setPath(path: String) {
        __path__ = path
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FlowConfig) return false

        return flowId == other.flowId && sticky == other.sticky
    }

    override fun hashCode(): Int {
        var result = flowId
        // For example flowId 7 and sticky true give 31 * 7 + 1 = 218.
        result = 31 * result + if (sticky) 1 else 0
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decoder.decode(byteArrayOf(), 134)).append(flowId)
            .append(Base64Decoder.decode(byteArrayOf(), 52)).append(sticky)
        return StringBuilderDecoder.appendAndBuild(byteArrayOf(), 57, builder)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(flowId)
        // The boolean goes in as an int, 1 or 0, and CREATOR must read both values back in this
        // same order.
        dest.writeInt(if (sticky) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlowConfig> = object : Parcelable.Creator<FlowConfig> {
            override fun createFromParcel(parcel: Parcel): FlowConfig {
                // Reads flowId then the sticky int, any nonzero value meaning true.
                return FlowConfig(parcel.readInt(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<FlowConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

}
