/*
 * A phrase-answer game screen: it lays out two four-column grids, attaches observers to LiveData
 * on a view model shared across the activity, and shows a banner ad whose status reports events.
 * Tapping an answer item, when the network is up and the view model is not busy, writes the item's
 * label into the current board cell, publishes that cell and launches a reward-claim coroutine.
 * The reward button acts only once remainingCount is zero or below. It then resets the chance
 * counter, saves it and shows a gold award dialog. Hint views are cleared on item taps and on view
 * destruction, when job is also cancelled.
 */
package com.mc.cpyr.module_phrase.ui

import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import kotlinx.coroutines.Job

import oOOoOoO0.oOOO0oO0.ooOoooO_2

import app.ad.callback.AdLoader as BannerAdLoader
import app.coin.progress.reward.CoinBalance as UserDataManager
import app.game.module.common.helper.HintViewHelper
import animation.LotteryConfig
import com.mc.cpyr.lib_common.network.NetworkState
import app.game.module.phrase.R
import app.game.module.phrase.ui.BaseBindingFragment
import app.game.module.phrase.databinding.GamePhraseFragmentPhraseBinding
import app.phrase.model.data.ItemConfig as PhraseItem
import app.phrase.ui.callback.PhraseListObserver as BoardObserver
import app.game.module.phrase.logic.CellObserver
import app.phrase.ui.callback.HighlightObserver as ChanceObserver
import app.phrase.ui.callback.ReviewPromptObserver as EventObserver
import app.phrase.ui.callback.awardClaimCoroutine
import app.game.module.phrase.logic.GoldObserver
import app.phrase.ui.callback.ToolbarActionListener as PhraseToolbarListener
import app.phrase.ui.callback.PhraseViewModel
import app.game.module.phrase.logic.StatusObserver
import app.game.phrase.adapter.PhraseAnswerAdapter as PhraseAdapter
import app.game.phrase.adapter.PhraseAdapter as SlotAdapter
import app.stats.sdk.core.StatsManager
import app.stats.sdk.core.event.EventReporter
import app.text.codec.string.impl.StringCodec

/**
 * The route annotation registers this fragment under the given path so it can be opened by path
 * rather than by class.
 */
@Route(path = "/phrase/new")
class PhraseFragment : BaseBindingFragment<GamePhraseFragmentPhraseBinding>(), View.OnClickListener {
    /**
     * Cancelled in onDestroyView; nothing in this class assigns it.
     */
    var job: Job? = null

    var adapter: SlotAdapter? = null

    /**
     * Obtained from the activity's provider, so every fragment in the same activity shares one
     * instance; lazy because requireActivity only works once the fragment is attached.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(requireActivity()).get(PhraseViewModel::class.java)
    }

    val defaultStateLazy = lazy { HintViewHelper() }

    var gridAdapter: PhraseAdapter? = null

    /**
     * Starting at Int.MAX_VALUE keeps the reward button inert until something lowers this to zero
     * or below.
     */
    var remainingCount: Int = Int.MAX_VALUE

    /**
     * 当前显示的提示View
     */
    var hintView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.game_phrase_fragment_phrase
    }

    override fun initData() {
        Log.i(StringCodec.decode(byteArrayOf(), 18), ooOoooO_2.o0oOo0O0(byteArrayOf(), 64))
        // Both lists use four vertical columns, matching the four-cells-per-row indexing used in
        // ItemClickListener.
        getBinding().recyclerView.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        getBinding().gridRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        StatsManager.prepare()
        StatsManager.start()
        // Bound to viewLifecycleOwner, so this and the observers below stop receiving updates once
        // the view is destroyed.
        UserDataManager.ensureConfig().getValueHolder().observe(viewLifecycleOwner, GoldObserver(this))
        getBinding().toolbar.apply {
            setToolbarListener(PhraseToolbarListener(this@PhraseFragment))
        }
        getBinding().rewardButton.setOnClickListener(this)

        getViewModel().phraseLiveData.observe(viewLifecycleOwner, BoardObserver(this))
        getViewModel().itemsLiveData.observe(viewLifecycleOwner, ChanceObserver(this))
        getViewModel().resultLiveData.observe(viewLifecycleOwner, CellObserver(this))
        getViewModel().styleLiveData.observe(viewLifecycleOwner, StatusObserver(this))
        getViewModel().countLiveData.observe(viewLifecycleOwner, EventObserver(this))
        EventReporter.report(StringCodec.decode(byteArrayOf(), 24))

        val type = BannerAdLoader
        val key = ooOoooO_2.o0oOo0O0(byteArrayOf(), 162)
        val container = getBinding().adContainer
        type.showAd(key, container, this@PhraseFragment, callback = { status: AdStatus ->
            // 按广告状态上报事件
            when (status.ordinal) {
                // Only ordinals 3 and 4 report, each a different event; every other ad status is
                // ignored.
                3 -> EventReporter.report(StringCodec.decode(byteArrayOf(), 172))
                4 -> EventReporter.report(ooOoooO_2.o0oOo0O0(byteArrayOf(), 19))
            }
        })
    }

    /**
     * 在候选列表中找到当前条目对应的View
     */
    fun findCurrentItemView(): View? {
        // Returns null when there is no current record, no grid adapter yet, or the holder at that
        // position is not an AnswerViewHolder, for example when it is not laid out.
        val record = getViewModel().findPhrase() ?: return null

        gridAdapter ?: return null
        val recyclerView = getBinding().gridRecyclerView
        // The record's level is used directly as the grid's layout position.
        val view = recyclerView.findViewHolderForLayoutPosition(record.level)
        if (view is PhraseAdapter.AnswerViewHolder) {
            return view.itemView
        }
        return null
    }

    fun removeHintView() {
        // Clearing the field afterwards means later calls pass null to the helper.
        defaultStateLazy.value.removeHintView(hintView)
        hintView = null
    }

    inner class ItemClickListener : PhraseAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, position: Int, item: PhraseItem?) {
            // The network check comes before removeHintView, so an offline tap shows the toast and
            // leaves the hint in place.
            if (!NetworkState.isConnected) {
                val context = requireContext()
                val string = getString(R.string.network_cnn_err)
                Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
                return
            }
            removeHintView()
            item ?: return
            EventReporter.report(StringCodec.decode(byteArrayOf(), 150))
            val viewModel = getViewModel()
            val activity = requireActivity()
            // busy guards against repeated taps; on the success path it stays true here and this
            // method never clears it.
            if (!viewModel.busy) {
                viewModel.busy = true
                viewModel.isRunning = true
                val board = viewModel.phraseLiveData.value
                if (board == null) {
                    viewModel.showToast(ooOoooO_2.o0oOo0O0(byteArrayOf(), 15))
                    viewModel.busy = false
                } else {
                    // 每行4格 按行列取出当前格子
                    val cell = board.rewards[board.maxCount * 4 + board.minCount]
                    cell.note = item.label
                    // Publishing the cell triggers CellObserver before the claim coroutine is
                    // launched.
                    viewModel.resultLiveData.value = cell
                    viewModel.launch { awardClaimCoroutine(viewModel, cell, item, activity) }
                }
            }
        }
    }

    /**
     * 获取ViewModel
     */
    fun getViewModel(): PhraseViewModel {
        return viewModelLazy.value
    }

    /**
     * Tied to the view lifecycle, so it is only usable while the view exists.
     */
    val scope get() = viewLifecycleOwner.lifecycleScope

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels job before removing any hint, since the view is going away.
        job?.cancel()
        removeHintView()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the shared config points back to this screen's model after
        // returning from elsewhere.
        LotteryConfig.model = Model.PHRASE
    }

    override fun onClick(v: View?) {
        if (v == getBinding().rewardButton) {
            val current = remainingCount!!
            // With remainingCount 0 this proceeds; with 3, or the initial Int.MAX_VALUE, the tap
            // does nothing.
            if (current <= 0) {
                val viewModel = getViewModel()
                val activity = requireActivity()
                val chance = viewModel.itemsLiveData.value
                if (chance != null) {
                    // evictions is reset before the save, but the save and republish run inside a
                    // view model coroutine while the dialog is shown at once.
                    chance.first.evictions = 0
                    viewModel.launch { viewModel.phraseRepository.getInfoDao().saveStats(chance.first); viewModel.itemsLiveData.value = chance }
                    viewModel.isRunning = false
                    val rewardDialog = viewModel.awardPicker
                    val amount = UserDataManager.ensureConfig().rollReward()
                    rewardDialog.awardType = GameAwardType.GOLD
                    rewardDialog.showAward(amount, activity)
                }
            }
        }
    }

    companion object {
        /**
         * JvmField exposes the constant as a static field to Java callers.
         */
        @JvmField
        val STATE_NONE: Int = 0

        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 1)
        }
    }
}
