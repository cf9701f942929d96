package app.config.online

import app.data.EventBroadcaster
import io.reactivex.rxjava3.functions.Consumer
import oO00OoOO.ooOOO0O0.ooOOO0O0.o000O.o000ooOO
import text.codec.StringDecoder

object ConfigLogConsumer : Consumer<o000ooOO> {
    override fun accept(value: o000ooOO?) {
        EventBroadcaster.reportError(StringDecoder.decodeBytes(byteArrayOf(), 184))
    }
}
