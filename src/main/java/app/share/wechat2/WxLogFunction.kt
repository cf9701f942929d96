/*
 * Writes one fixed decoded info message to the WeChat manager's log for each record and ignores
 * the record's contents.
 */
package app.share.wechat2

import app.lottie.codec.Base64Decoder
import app.wx.log.WxLogRecord
import com.mc.cpyr.wxsdk.WXManager

// 日志处理回调
object WxLogFunction : Function1<WxLogRecord, Unit> {
    override fun invoke(p1: WxLogRecord) {
        WXManager.lockObject.info(Base64Decoder.decode(byteArrayOf(), 86))
    }
}
