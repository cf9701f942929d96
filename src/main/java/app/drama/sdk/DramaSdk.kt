/*
 * Starts the short-drama SDK with a debug config and an init listener. A shared attempt counter
 * stops further init calls after three, and later calls only log an error.
 */
package app.drama.sdk

import android.content.Context
import app.lottie.codec.Base64Decoder
import app.logging.sink.Log2
import app.ui.screen.host.ScreenRoute
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import java.util.concurrent.atomic.AtomicInteger
import app.lottie.text.StringBuilderDecoder
import support.lifecycle.LiveData2
import support.text.StringDecoder

object DramaSdk {

    @JvmField
    val initCallbacks = LiveData2<Boolean>()
    @JvmField
    val initAttempts = AtomicInteger(0)

    /**
     * 初始化SDK
     */
    @JvmStatic
    fun init(context: Context){
       // getAndIncrement returns the old count, so calls that see 0, 1 and 2 go on to init. The
       // fourth call sees 3, logs the current count (now 4) and returns.
       if (initAttempts.getAndIncrement() >= 3) {
           val builder = StringBuilder()
               .append(StringDecoder.decode(byteArrayOf(), 113)).append(initAttempts.get())
           Log2.error(
               ScreenRoute.instance,
               StringDecoder.decode(byteArrayOf(), 74),
               StringBuilderDecoder.appendDecoded(byteArrayOf(), 22, builder)
           )
           return
       }
        // The init result comes through SdkInitCallback.INSTANCE, not from this method's return.
        val config = DPSdkConfig.Builder()
            .debug(true) // 设置 Debug 模式，查看调试日志
            .needInitAppLog(false) // 不通过短剧SDK初始化应用日志 SDK
            .initListener(SdkInitCallback.INSTANCE).build()
        // Every call below the attempt limit runs SDK init again.
        DPSdk.init(
            context,
            Base64Decoder.decode(byteArrayOf(), 151),
            config
        )
    }
}
