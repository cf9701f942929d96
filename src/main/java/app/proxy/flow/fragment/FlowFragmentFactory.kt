/*
 * Prepares the host launch and builds the ad fragment for a flow request, reporting an event with
 * the request's path parameter before the fragment is returned.
 */
package app.proxy.flow.fragment

import ad.flow.fragment.close.AdFragment
import ads.config.model.Settings2
import androidx.fragment.app.Fragment
import app.data.EventBroadcaster
import app.flow.dispatch.FragmentFactory
import app.lottie.codec.Base64Decoder
import app.navigation.launch.LaunchBuilder
import app.navigation.target.NavigationTarget
import app.flow.dispatch.FlowRequest
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * FlowFragmentFactory
 *
 * 转换具体的 FlowRequest 到 具体的事件广播及ActionConsumer的添加
 *
 */
class FlowFragmentFactory
constructor(private val repository: FlowRequest) : FragmentFactory {

    override fun attachHost(builder: LaunchBuilder) {
        builder.transition = 80
        builder.setIndices(0, 0, 0, 0)
        builder.reuseTask = true
    }

    override fun createFragment(rule: Settings2.Rule, navigator: NavigationTarget): Fragment {
        val flowPath: FlowPath = repository.toFlowPath()
        // 解码常量字符串
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            // Runs from the last index down so each byte is combined with its predecessor before
            // that predecessor is itself changed.
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 117).toByte()
        EventBroadcaster.broadcast(String(bytes, Charsets.UTF_8), flowPath.param)
        // The consumer wraps the same FlowPath, so the status events it broadcasts later carry the
        // same param as the event above.
        return AdFragment.newInstance(Base64Decoder.decode(byteArrayOf(), 63), FlowPathConsumer<Any>(flowPath))
    }
}
