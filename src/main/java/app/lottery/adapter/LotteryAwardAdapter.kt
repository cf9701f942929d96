/*
 * Binds each LotteryState.Award to one row of a RecyclerView list: a colored progress title, a
 * claim button whose look and enabled state follow the award, an icon chosen by ticket count, and
 * a subtitle with the total. BaseQuickAdapter calls convert for each row it shows, and button taps
 * reach its child-click listener because the button id is registered in init.
 */
package app.lottery.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.R
import app.lottery.model.LotteryState
import com.textcodec.keyed.bytes.impl.ByteStringDecoder
import stringcodec.runtime.StringDecoder

class LotteryAwardAdapter(mData: List<LotteryState.Award>) :
    BaseQuickAdapter<LotteryState.Award, BaseViewHolder>(
        R.layout.lottery_layout_lottery_award,
        mData
    ) {

    init {
        // Registering this id sends taps on the button to the adapter's child-click listener;
        // convert disables the button on rows that are not claimable, so those rows send no taps.
        addChildClickViewIds(R.id.lottery_small_red_packet_btn)
    }

    override fun convert(holder: BaseViewHolder, item: LotteryState.Award) {
        val activeCount = item.current
        val maxCount = item.total
        // The title is ticketCount, a decoded text piece, then current/total; for example,
        // ticketCount 2, current 3 and total 5 give "2", the piece, then "3/5".
        val titleStr = item.ticketCount.toString() + ByteStringDecoder.decodeBase64(byteArrayOf(), 177) + activeCount + "/" + maxCount
        val titleSpan = SpannableString(titleStr)
        // A full count (current equal to total) colors the end of the title with
        // lottery_item_color; otherwise it uses grey black_999999.
        if (activeCount == maxCount) {
            // The span starts one character past the first match of a decoded piece; if the piece
            // is absent, indexOf returns -1, so the span starts at 0 and colors the whole title.
            val startPos =
                titleStr.indexOf(ByteStringDecoder.decodeBase64(byteArrayOf(), 175)) + 1
            val spanColor = ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.lottery_item_color
                )
            )
            titleSpan.setSpan(spanColor, startPos, titleStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            val startPos = titleStr.indexOf(ByteStringDecoder.decodeBase64(byteArrayOf(), 3)) + 1
            val spanColor = ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.black_999999
                )
            )
            titleSpan.setSpan(spanColor, startPos, titleStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        holder.setText(R.id.lottery_small_red_packet_title, titleSpan)
        val redPackBtnView = R.id.lottery_small_red_packet_btn
        // Claimable means normal background and an enabled button; not claimable with a full count
        // means disabled background; not claimable and incomplete, such as 3/5, keeps the normal
        // background but disables the button.
        if (item.claimable == true) {
            holder.setBackgroundResource(redPackBtnView, R.drawable.lottery_list_btn_bg)
                .setText(
                    redPackBtnView,
                    ByteStringDecoder.decodeBase64(byteArrayOf(), 183)
                )
                .setEnabled(
                    redPackBtnView,
                    true
                )
        } else {
            if (activeCount == maxCount) {
                holder.setBackgroundResource(redPackBtnView, R.drawable.lottery_list_btn_dis_bg)
                    .setText(
                        redPackBtnView,
                        ByteStringDecoder.decodeBase64(byteArrayOf(), 135)
                    )
                    .setEnabled(
                        redPackBtnView,
                        false
                    )
            } else {
                holder.setBackgroundResource(redPackBtnView, R.drawable.lottery_list_btn_bg)
                    .setText(
                        redPackBtnView,
                        StringDecoder.decodeBytes(byteArrayOf(), 189)
                    )
                    .setEnabled(
                        redPackBtnView,
                        false
                    )
            }

        }

        // Only a ticketCount of exactly 1 gets the small icon; any other value, 0 included, shows
        // the big one.
        if (item.ticketCount == 1) {
            holder.setImageResource(
                R.id.lottery_small_red_packet_iv,
                R.drawable.lottery_small_red_packet_icon
            )
        } else {
            holder.setImageResource(
                R.id.lottery_small_red_packet_iv,
                R.drawable.lottery_big_red_packet_icon
            )
        }

        // The subtitle is a decoded piece, the award's total, then a second decoded piece.
        holder.setText(
            R.id.lottery_small_red_packet_sub_title,
            ByteStringDecoder.decodeBase64(
                byteArrayOf(),
                131
            ) + item.total + StringDecoder.decodeBytes(byteArrayOf(), 119)
        )

    }
}
