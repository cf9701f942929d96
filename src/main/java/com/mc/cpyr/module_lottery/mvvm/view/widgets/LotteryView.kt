/*
 * A lottery panel that inflates its layout into itself, lists awards in a sideways-scrolling grid
 * and spins a wheel image when the spin button is tapped. Each tap picks a weighted offset range,
 * maps the start of that range to a LotteryType, and animates the wheel from 0 to a random value
 * in the range. In auto mode, each tap also spends one draw from lotteryNum, and the count is
 * shown by the residue view. Listeners set from outside get the type when the spin starts and
 * again when it ends, and they are dropped on detach.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lottery.module.R
import common.game.modules.lottery.databinding.LotteryLayoutBinding
import app.lottery.model.LotteryState
import app.lottery.listener.OnIndexSelectedListener
import app.lottery.listener.OnLotteryTypeListener
import app.lottery.adapter.LotteryAwardAdapter
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import app.data.WeightedPicker
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class LotteryView(context: Context) :
    ConstraintLayout(context, null, 0) {
    companion object {
        const val INITIAL_INDEX = 0
    }

    private var stageItems: List<LotteryState.Award> = ArrayList()
    private val binding: LotteryLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.game_lottery_layout_lottery,
        this,
        true
    )
    private var targetOffset: Float = 0f
    private var awardAdapter: LotteryAwardAdapter? = null
    private var lotteryTypeListener: OnLotteryTypeListener? = null
    private var indexListener: OnIndexSelectedListener? = null
    /**
     * Holds three offset ranges, each weighted by the matching LotteryType weight that init adds.
     */
    private val weightPicker = WeightedPicker<IntRange>()

    /**
     * Draws left for auto mode; only the auto branch of the tap handler lowers it, and
     * setLotteryNum resets it.
     */
    private var lotteryNum: Int = 0
    init {
        weightPicker.addItem(WeightedPicker.WeightedItem(IntRange(20, 50)), LotteryType.GOLD.weight)
        weightPicker.addItem(WeightedPicker.WeightedItem(IntRange(60, 70)), LotteryType.RED_PACKET.weight)
        weightPicker.addItem(WeightedPicker.WeightedItem(IntRange(150, 200)), LotteryType.GIFT_BAG.weight)
        // ignore repeated taps within one second
        binding.spinButton.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribeBy(onNext = {
            val range = weightPicker.pick()
            val type = when (range.first) {
                20 -> LotteryType.GOLD
                60 -> LotteryType.RED_PACKET
                else -> LotteryType.GIFT_BAG
            }
            if (!binding.residueView.isOpenAuto){
                // Manual mode spins without spending a draw; for example, picking 20..50 might
                // animate from 0 to 37.
                startSpin(type, 0f, range.random().toFloat())
            }else{
                // With no draws left, an auto-mode tap does nothing.
                if (lotteryNum <= 0) return@subscribeBy
                // The count is lowered before it is shown: with lotteryNum at 1, the view shows 0
                // and the branch below turns auto off.
                binding.residueView.setAutoNum(--lotteryNum)
                // Turning the switch off at zero sends the next tap down the manual branch.
                if (lotteryNum==0){
                    binding.residueView.setAutoLottery(false)
                }
                startSpin(type, 0f, range.random().toFloat())
            }
        })
    }

    override fun onDetachedFromWindow() {
        // Clearing the listeners here stops spin or item callbacks from reaching the owner after
        // the view leaves the window.
        lotteryTypeListener = null
        indexListener = null
        super.onDetachedFromWindow()
    }


    fun setLotteryNum(num:Int) {
        lotteryNum = num
        binding.residueView.setAutoNum(lotteryNum)
    }

    fun setStageItemData(it: List<LotteryState.Award>) {
        stageItems = it
        awardAdapter = LotteryAwardAdapter(stageItems)
        // Three spans with horizontal orientation give three rows that scroll sideways.
        binding.prizeList.layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL,false)
        binding.prizeList.adapter = awardAdapter
        // indexListener is read at click time, so it can be set before or after this call.
        awardAdapter?.setOnItemClickListener { adapter, view, position ->
            indexListener?.onItemSelected(position)
        }
    }

    fun setItemAdapterOnClickListener(listener: OnIndexSelectedListener?) {
        this.indexListener = listener
    }

    fun setSwitchBtnOnClickListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.residueView.setSwitchListener(listener)
    }

    fun setAutoLotterySwitch(isCheck: Boolean) {
        binding.residueView.setAutoLottery(isCheck)
    }

    /**
     * Builds a new 1000 ms animator on each call that runs the wheel image through the given float
     * values.
     */
    fun startSpin(type: LotteryType, vararg fenshu: Float) {
        binding.wheelImage.clearAnimation()
        val objectAnimator = ObjectAnimator.ofFloat(binding.wheelImage, ooOoooO_2.o0oOo0O0(byteArrayOf(), 116), *fenshu)
        objectAnimator.interpolator = AccelerateDecelerateInterpolator()
        objectAnimator.duration = 1000
        objectAnimator.addListener(object : Animator.AnimatorListener {
            // onTypeClick fires as the spin begins, and onTypeChange fires after it ends.
            override fun onAnimationStart(animation: Animator) {
                lotteryTypeListener?.onTypeClick(type)
            }

            override fun onAnimationEnd(animation: Animator) {
                // The result view is shown when a spin ends; no code in this class hides it again.
                binding.resultView.visibility = View.VISIBLE
                lotteryTypeListener?.onTypeChange(type)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        objectAnimator.start()
    }

    fun setLotteryAnimListener(listener: OnLotteryTypeListener?) {
        this.lotteryTypeListener = listener
    }
}
