package lottery.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseAdapter
import app.data.WeightedPicker
import app.lottery.model.LotteryState
import com.framework.base.core.log.util.AdLogger
import com.framework.base.core.net.api.ConfigValueFactory
import com.google.gson.Gson
import com.mc.cpyr.lib_common.base.Event

/** The lucky wheel's state: spins left, prize counters, the last pick. */
class LotteryViewModel : BaseAdapter() {

    val logger: AdLogger = AdLogger.get(LotteryViewModel::class.java.simpleName)

    val repository: ConfigValueFactory by lazy { ConfigValueFactory.getInstance() }

    val model = MutableLiveData<LotteryState>()

    val spinCount = MutableLiveData<Int>()

    val prizeListData = MutableLiveData<List<LotteryState.Award>>()

    val uiStateData = MutableLiveData<WeightedPicker.WeightedItem<IntRange>>()

    val eventData = MutableLiveData<Event<String>>()

    /** Shows [state] (or a fresh one when there is none) and its spins left. */
    fun applyConfig(state: LotteryState?) {
        val current = state ?: defaultState()
        model.value = current
        spinCount.value = current.maxCount
    }

    /** Shows the current state again after a setting changed and saves it. */
    fun loadConfig() {
        applyConfig(model.value)
        uploadConfig(model.value)
    }

    fun uploadConfig(state: LotteryState?) {
        state ?: return
        addDisposable(repository.save(Gson().toJson(state)).subscribe({ }, { logger.w(it.toString()) }))
    }

    companion object {
        /** A new day's wheel: every prize counter at zero. */
        @JvmStatic
        fun defaultState() = LotteryState(
            awards = listOf(
                LotteryState.Award(1, 0, 5, false),
                LotteryState.Award(2, 0, 10, false),
                LotteryState.Award(3, 0, 15, false)
            )
        )
    }
}
