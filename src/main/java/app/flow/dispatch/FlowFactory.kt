/*
 * Builds the fragment factory for a flow step from the name of its route rule. A FlowRequest
 * carries the rule, path, label and enabled flag, and create picks a factory by comparing the rule
 * name with constants and decoded strings in a fixed order. Several names lead to the same popup,
 * close or plaque factory, and any unknown name yields null.
 */
package app.flow.dispatch

import ads.config.model.Settings2.Rule
import app.ads.pipeline.tasks.Constants
import ad.flow.fragment.action.PlaqueFragmentCreator
import ad.flow.fragment.action.PlaqueFragmentFactory
import app.flow.dispatch.basic.BasicFlowFactory
import ad.flow.fragment.close.FlowPageProvider
import app.flow.dispatch.direct.DirectFlowFactory
import app.ad.flow.factory.NavigationHandler
import app.lottie.codec.Base64Decoder
import app.lottie.text.BuilderDecoder
import app.text.StringDecoder
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * 流程 Fragment 工厂。
 *
 * 按动作类型匹配对应的 Fragment 工厂。
 */
object FlowFactory {

    /**
     * 流程构建请求。
     */
    data class FlowRequest(
        val route: Rule,
        val path: String,
        val label: String = "",
        val enabled: Boolean = false,
    ) {
        /**
         * 收敛为流程业务可消费的数据结构；页面列表缺失时使用空列表。
         */
        fun toFlowPath(): FlowPath = FlowPath(
            path,
            route.name,
            route.pages ?: emptyList(),
            label,
        )

        /**
         * Interleaves decoded label strings with each property in declaration order, then hands
         * the builder to BuilderDecoder for the final string.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(Base64Decoder.decodeBase64(byteArrayOf(), 221))
                .append(route)
                .append(Base64Decoder.decodeBase64(byteArrayOf(), 214)).append(path)
                .append(StringDecoder.decodeBytes(byteArrayOf(), 116)).append(label)
                .append(Base64Decoder.decodeBase64(byteArrayOf(), 245)).append(enabled)
            return BuilderDecoder.appendAndBuild(byteArrayOf(13), 36, builder)
        }
    }

    /**
     * 根据 [request] 创建对应的 [FragmentFactory]，没有匹配的动作类型时返回 null。
     */
    @JvmStatic
    fun create(request: FlowRequest): FragmentFactory? {
        // Kotlin's when tests branch values top to bottom and stops at the first one equal to the
        // name. If two branches' values compare equal, only the earlier branch is taken, so
        // reordering branches can change which factory a name gets.
        return when (request.route.name) {
            Constants.PRIMARY_KEY -> FlowPageProvider(request)
            Base64Decoder.decodeBase64(byteArrayOf(), 128) -> app.flow.dispatch.popup.FlowFragmentFactory(request)
            Base64Decoder.decodeBase64(byteArrayOf(), 175) -> app.flow.dispatch.popup.FlowFragmentFactory(request)
            StringDecoder.decodeBytes(byteArrayOf(), 129) -> BasicFlowFactory(request)
            Base64Decoder.decodeBase64(byteArrayOf(), 34) -> DirectFlowFactory(request)
            // Branch values listed together share one result, and any one of them matching selects
            // PlaqueFragmentFactory.
            StringDecoder.decodeBytes(byteArrayOf(), 193),
            Base64Decoder.decodeBase64(byteArrayOf(), 136),
            Base64Decoder.decodeBase64(byteArrayOf(), 156),
            Base64Decoder.decodeBase64(byteArrayOf(), 15),
            -> PlaqueFragmentFactory(request)
            Constants.NAVIGATION_KEY -> NavigationHandler(request)
            StringDecoder.decodeBytes(byteArrayOf(), 227) -> app.flow.dispatch.close.FlowFragmentFactory(request)
            // This is the only branch with a side effect: it records an action on the rule before
            // returning the same close factory as the branch above.
            StringDecoder.decodeBytes(byteArrayOf(), 237) -> {
                request.route.recordAction(Base64Decoder.decodeBase64(byteArrayOf(), 213))
                app.flow.dispatch.close.FlowFragmentFactory(request)
            }
            StringDecoder.decodeBytes(byteArrayOf(), 12) -> app.flow.dispatch.popup.FlowFragmentFactory(request)
            // This group and the later one both end at the popup factory, like the single-value
            // popup branches.
            StringDecoder.decodeBytes(byteArrayOf(), 135),
            StringDecoder.decodeBytes(byteArrayOf(), 180),
            Base64Decoder.decodeBase64(byteArrayOf(), 156),
            Base64Decoder.decodeBase64(byteArrayOf(), 26),
            -> app.flow.dispatch.popup.FlowFragmentFactory(request)
            StringDecoder.decodeBytes(byteArrayOf(), 53) -> PlaqueFragmentCreator(request)
            StringDecoder.decodeBytes(byteArrayOf(), 216),
            Base64Decoder.decodeBase64(byteArrayOf(), 166),
            Base64Decoder.decodeBase64(byteArrayOf(), 244),
            -> app.flow.dispatch.popup.FlowFragmentFactory(request)
            else -> null
        }
    }
}
