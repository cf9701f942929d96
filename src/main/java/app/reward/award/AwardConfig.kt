/*
 * Holds two weighted pickers, each built lazily through LazyFactory: one of decoded tip strings
 * and one of award types.
 */
package app.reward.award

import app.core.lazy.LazyFactory
import app.data.WeightedPicker
import app.lottie.codec.Base64Decoder
import app.strings.StringDecoder
import com.mc.cpyr.lib_common.dialog.GameAwardType

class AwardConfig {
    /**
     * Tip weights 10, 10, 20, 20 and 70 total 130, so with weight-proportional picking the last
     * tip comes up about 70 times in 130.
     */
    val tips: Lazy<WeightedPicker<String>> = LazyFactory.create {
        WeightedPicker<String>().apply {
            addItem(WeightedPicker.WeightedItem(StringDecoder.decodeStringWithDynamicKey(byteArrayOf(), 8)), 10)
            addItem(WeightedPicker.WeightedItem(Base64Decoder.decode(byteArrayOf(), 15)), 10)
            addItem(WeightedPicker.WeightedItem(Base64Decoder.decode(byteArrayOf(), 241)), 20)
            addItem(WeightedPicker.WeightedItem(StringDecoder.decodeStringWithDynamicKey(byteArrayOf(), 54)), 20)
            addItem(WeightedPicker.WeightedItem(Base64Decoder.decode(byteArrayOf(), 26)), 70)
        }
    }

    /**
     * Award weights 20, 40 and 40 total 100, so with proportional picking REDPACKET gets 20% and
     * GIFTBAG and GOLD 40% each.
     */
    val awards: Lazy<WeightedPicker<GameAwardType>> = LazyFactory.create {
        WeightedPicker<GameAwardType>().apply {
            addItem(WeightedPicker.WeightedItem(GameAwardType.REDPACKET), 20)
            addItem(WeightedPicker.WeightedItem(GameAwardType.GIFTBAG), 40)
            addItem(WeightedPicker.WeightedItem(GameAwardType.GOLD), 40)
        }
    }
}
