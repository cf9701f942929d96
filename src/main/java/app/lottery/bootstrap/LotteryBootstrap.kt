package app.lottery.bootstrap

import com.textcodec.keyed.bytes.impl.ByteStringDecoder

class LotteryBootstrap {

    companion object{

        // Runs once when the class is loaded; the decoded value is not kept.
        init {
            ByteStringDecoder.decodeBase64(byteArrayOf(), 167)
        }

    }
}
