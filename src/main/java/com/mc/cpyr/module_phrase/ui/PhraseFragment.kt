package com.mc.cpyr.module_phrase.ui

import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import kotlinx.coroutines.Job

import oOOoOoO0.oOOO0oO0.ooOoooO_2

import app.game.module.common.ad.BannerAdLoader
import app.game.module.common.coroutine.launchTask
import app.game.module.common.data.user.UserDataManager
import app.game.module.common.helper.HintViewHelper
import app.game.module.common.helper.ModelManager
import app.game.module.common.network.NetworkState
import app.game.module.phrase.R
import app.game.module.phrase.ui.BaseBindingFragment
import app.game.module.phrase.databinding.GamePhraseFragmentPhraseBinding
import app.game.module.phrase.entity.PhraseItem
import app.game.module.phrase.logic.BoardObserver
import app.game.module.phrase.logic.CellObserver
import app.game.module.phrase.logic.ChanceObserver
import app.game.module.phrase.logic.EventObserver
import app.game.module.phrase.logic.FillCellTask
import app.game.module.phrase.logic.GoldObserver
import app.game.module.phrase.logic.PhraseToolbarListener
import app.phrase.ui.callback.PhraseViewModel
import app.game.module.phrase.logic.PhraseViewModelFactory
import app.game.module.phrase.logic.ResetChanceTask
import app.game.module.phrase.logic.StatusObserver
import app.game.phrase.adapter.PhraseAdapter
import app.game.module.phrase.logic.adapter.SlotAdapter
import app.stats.sdk.core.StatsManager
import app.stats.sdk.core.event.EventReporter
import app.text.codec.string.impl.StringCodec

@Route(path = "/phrase/new")
class PhraseFragment : BaseBindingFragment<GamePhraseFragmentPhraseBinding>(), View.OnClickListener {
    var job: Job? = null

    var slotAdapter: SlotAdapter? = null

    val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), PhraseViewModelFactory()).get(PhraseViewModel::class.java)
    }

    val defaultStateLazy = lazy { HintViewHelper() }

    var gridAdapter: PhraseAdapter? = null

    var remainingCount: Int? = Int.MAX_VALUE

    /**
     * 当前显示的提示View
     */
    var hintView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.game_phrase_fragment_phrase
    }

    override fun initData() {
        Log.i(StringCodec.decode(byteArrayOf(), 18), ooOoooO_2.o0oOo0O0(byteArrayOf(), 64))
        getBinding().slotRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        getBinding().candidateRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        StatsManager.prepare()
        StatsManager.start()
        UserDataManager.getInstance().goldData().observe(this, GoldObserver(this))
        getBinding().toolbar.apply {
            setToolbarListener(PhraseToolbarListener(this@PhraseFragment))
        }
        getBinding().rewardButton.setOnClickListener(this)

        getViewModel().boardData.observe(viewLifecycleOwner, BoardObserver(this))
        getViewModel().chanceData.observe(viewLifecycleOwner, ChanceObserver(this))
        getViewModel().cellData.observe(viewLifecycleOwner, CellObserver(this))
        getViewModel().statusData.observe(viewLifecycleOwner, StatusObserver(this))
        getViewModel().eventData.observe(viewLifecycleOwner, EventObserver(this))
        EventReporter.report(StringCodec.decode(byteArrayOf(), 24))

        val type = BannerAdLoader
        val key = ooOoooO_2.o0oOo0O0(byteArrayOf(), 162)
        val container = getBinding().adContainer
        type.load(key, container, this@PhraseFragment, extend = { status: AdStatus ->
            // 按广告状态上报事件
            when (status.ordinal) {
                3 -> EventReporter.report(StringCodec.decode(byteArrayOf(), 172))
                4 -> EventReporter.report(ooOoooO_2.o0oOo0O0(byteArrayOf(), 19))
            }
        })
    }

    /**
     * 在候选列表中找到当前条目对应的View
     */
    fun findCurrentItemView(): View? {
        val record = getViewModel().currentItem() ?: return null

        gridAdapter ?: return null
        val recyclerView = getBinding().candidateRecyclerView
        val view = recyclerView.findViewHolderForLayoutPosition(record.position)
        if (view is PhraseAdapter.ViewHolder) {
            return view.contentView
        }
        return null
    }

    fun removeHintView() {
        defaultStateLazy.value.removeHintView(hintView)
        hintView = null
    }

    inner class ItemClickListener : PhraseAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, position: Int, item: PhraseItem?) {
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
            if (!viewModel.busy) {
                viewModel.busy = true
                viewModel.pending = true
                val board = viewModel.boardData.value
                if (board == null) {
                    viewModel.showMessage(ooOoooO_2.o0oOo0O0(byteArrayOf(), 15))
                    viewModel.busy = false
                } else {
                    // 每行4格 按行列取出当前格子
                    val cell = board.cells[board.row * 4 + board.column]
                    cell.word = item.word
                    viewModel.cellData.oO000o00(cell)
                    viewModel.launchTask(block = FillCellTask(viewModel, cell, item, activity, null))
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

    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
        removeHintView()
    }

    override fun onResume() {
        super.onResume()
        ModelManager.setCurrent(Model.PHRASE)
    }

    override fun onClick(v: View?) {
        if (v == getBinding().rewardButton) {
            val current = remainingCount!!
            if (current <= 0) {
                val viewModel = getViewModel()
                val activity = requireActivity()
                val chance = viewModel.chanceData.value
                if (chance != null) {
                    chance.progress.count = 0
                    viewModel.launchTask(block = ResetChanceTask(viewModel, chance, null))
                    viewModel.pending = false
                    val rewardDialog = viewModel.rewardDialogLazy.value
                    val amount = UserDataManager.getInstance().calculateReward()
                    rewardDialog.awardType = GameAwardType.GOLD
                    rewardDialog.show(amount, activity)
                }
            }
        }
    }

    companion object {
        @JvmField
        val STATE_NONE: Int = 0

        init {
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 1)
        }
    }
}
