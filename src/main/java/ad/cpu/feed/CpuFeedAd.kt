/*
 * Holds one CPU feed entry: the raw SDK record plus the display fields that the loader fills in
 * and the card reads.
 */
package ad.cpu.feed

import android.view.View
import app.di.factories.PostInfo
import app.func.ValueConsumer
import com.baidu.mobads.sdk.api.IBasicCPUData

/**
 * 单条 CPU Feed 广告条目的内部数据模型。
 * 持有原始 CPU SDK 数据对象（[IBasicCPUData]）以及点击地址、曝光回调等内容属性。
 */
internal class CpuFeedAd : PostInfo() {
    /**
     * Must be assigned before the card binds, because reading an unset lateinit property throws.
     */
    lateinit var cpuData: IBasicCPUData
    var clickUrl = ""
    var impressionCallback: ValueConsumer<View>? = null
    var tags: List<String>? = null
    var imageUrl: String? = null
    var dateText = ""
    var category: String? = null
    var displayName: String? = null

    companion object
}
