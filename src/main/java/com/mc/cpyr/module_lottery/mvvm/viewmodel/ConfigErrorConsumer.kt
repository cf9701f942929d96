package com.mc.cpyr.module_lottery.mvvm.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import lottery.viewmodel.LotteryViewModel

/** Without the saved state the wheel starts from a fresh one. */
class ConfigErrorConsumer(private val viewModel: LotteryViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.logger.w(e.toString())
        viewModel.applyConfig(null)
    }
}
