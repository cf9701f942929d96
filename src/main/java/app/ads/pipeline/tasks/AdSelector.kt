/*
 * Picks one ad rule from a list by weight: each rule is wrapped and added to a WeightedPicker with
 * its own weight, then a single pick is made.
 */
package app.ads.pipeline.tasks

import app.data.WeightedPicker
import ads.config.model.Rule
import app.util.codec.text.StringDecoder
import com.tz.gg.pipe.AdsException

/**
 * 广告规则选择器
 */
object AdSelector {
    /**
     * 按权重从规则列表中选择一条规则
     */
    @JvmStatic
    fun pickHighest(list: List<Rule>): Rule {
        // An empty list fails with code 31 before any picker is built.
        if (list.isEmpty()) {
            throw AdsException(
                31,
                StringDecoder.decode(byteArrayOf(), 91)
            )
        }
        val picker = WeightedPicker<Rule>()
        list.forEach {
            picker.addItem(WeightedPicker.WeightedItem(it), it.weight())
        }
        return try {
            picker.pick()
        } catch (e: Exception) {
            // Any failure from pick() is rethrown as AdsException code 32, keeping the original
            // message.
            throw AdsException(32, e.message.toString())
        }
    }
}
