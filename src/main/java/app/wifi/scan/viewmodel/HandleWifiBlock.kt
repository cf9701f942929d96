/*
 * A suspend block that calls setWifiAbleBlock(true) on the view model's scanRepository and returns
 * that call's Boolean result.
 */
package app.wifi.scan.viewmodel

import wifi.data.setWifiAbleBlock
import kotlin.coroutines.Continuation

/**
 * 打开 Wi-Fi（先关闭热点）
 */
class HandleWifiBlock(
    private val viewModel: WifiViewModel,
    completion: Continuation<Unit>?
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        return viewModel.scanRepository.setWifiAbleBlock(true)
    }
}
