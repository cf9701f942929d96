/*
 * Renders one row per Rule in a RecyclerView, showing an icon, a label, and then a loading
 * spinner, an error state or a delay value. onCreateViewHolder inflates the row layout, and
 * bindData picks a state from showDelay, the Rule's version and its priority, which is used as the
 * delay value. The delay text and its color follow the same buckets: 0..30, 31..50, 51..100,
 * 101..200, 201..500 and above 500. colorForDelay in the companion object supplies the color. Row
 * holders are reused, so each state sets the visibility of the delay text and spinner it relies
 * on.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.mvvm.BaseBindingAdapter
import app.client.scenes.R
import app.client.scenes.databinding.ItemHostDelayBinding
import app.config.model.Rule
import app.lottie.codec.Base64Decoder
import lib.text.StringDecoder

class HostDelayAdapter : BaseBindingAdapter<Rule>() {

    /**
     * Read on every bind; while false, every row binds as loading whatever its version or
     * priority.
     */
    var showDelay = false

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.scenes_item_host_delay, parent, false)
        return DelayViewHolder(view)
    }

    inner class DelayViewHolder(view: View) : BindingViewHolder<Rule, ItemHostDelayBinding>(view) {

        override fun bindData(item: Rule?) {
            // A null item leaves the row showing whatever it was last bound to.
            item ?: return
            (binding as ItemHostDelayBinding).ivHostIcon.setImageResource(item.code)
            (binding as ItemHostDelayBinding).tvHostName.text = item.label

            if (!showDelay) {
                bindLoading()
                return
            }

            // 1 shows the loading state, 2 shows the measured delay, anything else an error
            when (item.version) {
                1 -> {
                    bindLoading()
                    return
                }

                // Version 2 falls through to the priority checks below; only this version can
                // reach the delay display.
                2 -> { }
                else -> {
                    bindError(item)
                    return
                }
            }

            // A negative priority is treated as a failed measurement even when version is 2.
            if (item.priority <= -1) {
                bindError(item)
                return
            }

            (binding as ItemHostDelayBinding).tvHostDelay.apply {
                // Picks the delay label by priority bucket. For example, priority 45 falls in
                // 31..50, so the second positive bucket's text is shown, and colorForDelay returns
                // green_60c48b for it.
                text = if (item.priority < 0) {
                    StringDecoder.decode(byteArrayOf(), 106)
                } else if (item.priority in 0..30) {
                    Base64Decoder.decode(byteArrayOf(), 212)
                } else if (item.priority in 31..50) {
                    Base64Decoder.decode(byteArrayOf(), 6)
                } else if (item.priority in 51..100) {
                    Base64Decoder.decode(byteArrayOf(), 106)
                } else if (item.priority in 101..200) {
                    StringDecoder.decode(byteArrayOf(), 67)
                } else if (item.priority in 201..500) {
                    StringDecoder.decode(byteArrayOf(), 228)
                } else {
                    Base64Decoder.decode(byteArrayOf(), 40)
                }

                val textColor = colorForDelay(item.priority, this)
                setTextColor(textColor)
                // Clears any background the view had from its layout or an earlier bind.
                background = null
                visibility = View.VISIBLE
            }

            (binding as ItemHostDelayBinding).pbHostLoading.visibility = View.GONE

            (binding as ItemHostDelayBinding).tvHostVote.apply {
                // The vote text shows the raw priority number, so priority 45 shows as "45".
                text = item.priority.toString()
                val textColor = ResourcesCompat.getColor(resources, R.color.primaryTextColor, null)
                setTextColor(textColor)
                visibility = View.VISIBLE
            }
        }

        /**
         * With showDelay on, the delay text is colored by priority. A priority of -1 lands in
         * colorForDelay's else branch and gets textRed, as any value above 500 does.
         */
        fun bindError(item: Rule) {
            if (showDelay) {
                (binding as ItemHostDelayBinding).tvHostDelay.apply {
                    text = StringDecoder.decode(byteArrayOf(), 2)
                    visibility = View.VISIBLE

                    val textColor = colorForDelay(item.priority, this)
                    setTextColor(textColor)
                }
            } else {
                (binding as ItemHostDelayBinding).tvHostDelay.visibility = View.GONE
            }

            (binding as ItemHostDelayBinding).pbHostLoading.visibility = View.GONE

            (binding as ItemHostDelayBinding).tvHostVote.apply {
                text = Base64Decoder.decode(byteArrayOf(), 72)
                val textColor = ResourcesCompat.getColor(resources, R.color.textRed, null)
                setTextColor(textColor)
                visibility = View.VISIBLE
            }
        }

        /**
         * INVISIBLE keeps the delay text's space in the layout while the spinner shows. The vote
         * text color is set back to the primary color, replacing the red an error bind may have
         * left.
         */
        fun bindLoading() {
            (binding as ItemHostDelayBinding).tvHostDelay.visibility = View.INVISIBLE
            (binding as ItemHostDelayBinding).pbHostLoading.visibility = View.VISIBLE
            (binding as ItemHostDelayBinding).tvHostVote.apply {
                text = StringDecoder.decode(byteArrayOf(), 13)
                val textColor = ResourcesCompat.getColor(resources, R.color.primaryTextColor, null)
                setTextColor(textColor)
            }
        }

    }

    companion object {
        /**
         * Uses the same bucket bounds as the label chain in bindData. Any value outside 0..500,
         * negatives included, maps to textRed.
         */
        private fun colorForDelay(delay: Int, view: View): Int {
            return with(view.context.resources) {
                when (delay) {
                    in 0..30 -> ResourcesCompat.getColor(this, R.color.green_15b464, null)
                    in 31..50 -> ResourcesCompat.getColor(this, R.color.green_60c48b, null)
                    in 51..100 -> ResourcesCompat.getColor(this, R.color.green_7acc9c, null)
                    in 101..200 -> ResourcesCompat.getColor(this, R.color.red_f59285, null)
                    in 201..500 -> ResourcesCompat.getColor(this, R.color.red_f47f6f, null)
                    else -> ResourcesCompat.getColor(this, R.color.textRed, null)
                }
            }
        }

    }
}
