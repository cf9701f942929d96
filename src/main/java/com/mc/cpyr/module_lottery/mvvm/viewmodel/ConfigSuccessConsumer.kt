package com.mc.cpyr.module_lottery.mvvm.viewmodel

import app.lottery.model.LotteryState
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Consumer
import lottery.viewmodel.LotteryViewModel

/** Shows the saved wheel state; an unreadable one or one from an earlier day starts over. */
class ConfigSuccessConsumer(private val viewModel: LotteryViewModel) : Consumer<String> {
    override fun accept(json: String) {
        val saved = try {
            Gson().fromJson(json, LotteryState::class.java)
        } catch (e: Exception) {
            viewModel.logger.w(e.toString())
            null
        }
        viewModel.applyConfig(saved?.takeIf { it.awards != null && !animation.DateUtils.isDifferentDay(it.timestamp) })
    }
}
