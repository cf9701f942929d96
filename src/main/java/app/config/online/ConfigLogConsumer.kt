package app.config.online

import app.data.EventBroadcaster
import oO00OoOO.ooOOO0O0.ooOOO0O0.o000O.o000ooOO
import oO00OoOO.ooOOO0O0.ooOOO0O0.o0OOo00.ooOoooO_2
import text.codec.StringDecoder

object ConfigLogConsumer : ooOoooO_2<o000ooOO> {
    override fun accept(value: o000ooOO?) {
        EventBroadcaster.reportError(StringDecoder.decodeBytes(byteArrayOf(), 184))
    }
}
