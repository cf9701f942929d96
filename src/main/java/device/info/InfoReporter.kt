/*
 * Sends tracked events and error messages to a logger from ConfigValueFactory, each as one
 * formatted string. Because client is a getter, each call fetches the logger again instead of
 * keeping one.
 */
package device.info

import app.base.lib.common.util.logging.ConfigValueFactory
import app.navigation.EventTracker
import app.text.builder.impl.StringBuilderHelper
import app.lottie.codec.Base64Decoder
import support.text.StringDecoder

/**
 * 事件记录器
 * 将事件和错误信息交给记录客户端
 */
class InfoReporter: EventTracker {

    /**
     * 记录客户端，每次访问时重新获取
     */
    val client: ConfigValueFactory.AdLogger
        get() = ConfigValueFactory.create(StringDecoder.decodeBytes(byteArrayOf(), 72))

    /**
     * 记录事件名称及其参数
     * @param name 事件名称
     * @param map 事件参数
     */
    override fun track(name: String, map: Map<String, String>) {
        val logger = client
        val builder = StringBuilder()
        // The decoded prefix and the event name go into builder first; the map's toString and a
        // closing bracket follow.
        StringBuilderHelper.appendDecoded(byteArrayOf(), 78, builder, name)
        logger.log(builder.append(Base64Decoder.decodeBase64(byteArrayOf(), 169)).append(map).append(']').toString())
    }

    /**
     * 记录错误信息
     * @param message 错误消息内容
     */
    override fun reportError(message: String) {
        client.log(Base64Decoder.decodeBase64(byteArrayOf(), 115) + message)
    }

}
