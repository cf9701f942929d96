/*
 * Receives ad results for a FlowFragment: each result is logged under a tag, its status is passed
 * to the fragment's reporter, and the fragment is finished when the status ordinal is 4, 6 or 7.
 * The reporter always sees the status before the finish check runs.
 */
package ads.flow.fragment

import app.battery.lock.rx.ReportParams
import app.lottie.codec.Base64Decoder
import app.model2.ActionConsumer
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest

class AdEventConsumer internal constructor(private val fragment: FlowFragment) :
    ActionConsumer<AdResult<AdRequest>> {

    override fun accept(result: AdResult<AdRequest>?) {
        ReportParams.getQuaternaryTag()
            .log(Base64Decoder.decode(byteArrayOf(), 173) + run {
                // obfuscated string, decoded by chained XOR over the bytes
                val bs = byteArrayOf()
                for (index in bs.size - 1 downTo 1) {
                    bs[index] = (bs[index].toInt() xor bs[index - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (213 xor bs[0].toInt()).toByte()
                String(bs, Charsets.UTF_8)
            } + ':' + result)
        // A null result throws here, after the log line above has already been written.
        fragment.reporter.accept(result!!.status)

        // dispatches on the AdStatus ordinal
        when (result.status.ordinal) {
            4, 6, 7 -> {
                FlowFragment.finish(fragment)
            }
            else -> {
            }
        }
    }
}
