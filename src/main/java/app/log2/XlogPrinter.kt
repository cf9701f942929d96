/*
 * Routes log calls to an XLogger that is created once, on first use, and picks its method by
 * Android log level. Each message is built as the tag, then a decoded string, then msg. For ERROR
 * with a throwable, tr, tag and msg are passed to the logger separately instead.
 */
package app.log2

import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.VERBOSE
import android.util.Log.WARN
import app.lottie.codec.Base64Decoder
import app.lottie.text.StringBuilderHelper
import app.logging.sink.LogSink
import app.xlog.ConfigValueFactory
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class XlogPrinter : LogSink {

    /**
     * The logger is only created on the first log call, and logger delegates to this Lazy, so both
     * refer to one instance.
     */
    val lazyLogger: Lazy<ConfigValueFactory.XLogger> = lazy {
        ConfigValueFactory.getLogger(ooOoooO_2.o0oOo0O0(byteArrayOf(), 210))
    }

    val logger: ConfigValueFactory.XLogger by lazyLogger

    override fun log(level: Int, tag: String, msg: String, tr: Throwable?) {
        when (level) {
            VERBOSE -> logger.v(StringBuilderHelper.builderOf(tag).append(ooOoooO_2.o0oOo0O0(byteArrayOf(), 231)).append(msg).toString())
            DEBUG -> logger.d(StringBuilderHelper.builderOf(tag).append(ooOoooO_2.o0oOo0O0(byteArrayOf(), 229)).append(msg).toString())
            INFO -> logger.i(StringBuilderHelper.builderOf(tag).append(ooOoooO_2.o0oOo0O0(byteArrayOf(), 193)).append(msg).toString())
            WARN -> logger.w(StringBuilderHelper.builderOf(tag).append(Base64Decoder.decodeBase64(byteArrayOf(), 51)).append(msg).toString())
            ERROR -> {
                if (tr == null) {
                    logger.e(StringBuilderHelper.builderOf(tag).append(ooOoooO_2.o0oOo0O0(byteArrayOf(), 151)).append(msg).toString())
                } else {
                    this.logger.e(tr, Base64Decoder.decodeBase64(byteArrayOf(), 246), tag, msg)
                }
            }
            else -> {
                logger.i(StringBuilderHelper.builderOf(tag).append(Base64Decoder.decodeBase64(byteArrayOf(), 218)).append(msg).toString())
            }
        }
    }
}
