/*
 * Drives a news feed fragment's swipe-refresh view from page state updates. On success it gives
 * the list to the adapter and stops the spinner. While loading, it shows the spinner only if the
 * list is empty. On error it stops the spinner and, when nothing is shown, swaps in the error view
 * and loads a randomly styled ad into its ad container. Success and error each log an event
 * through ReportParams.
 */
package app.di.factories

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.ad.load.impl.AdManager
import app.ui.host.impl.HostFactory
import app.core.ui.list.WifiApViewModel
import app.core.ui.state.PageState
import ads.ui.template.ImageTextAdHolder
import ads.ui.template.MediaAdHolder
import ads.ui.template.TemplateIds
import app.battery.lock.rx.ReportParams

class PageStateObserver<T>(
    private val fragment: NewsFeedFragment,
    private val adapter: WifiApViewModel
) : Observer<PageState<List<T>>> {
    override fun onChanged(pageState: PageState<List<T>>) {
        val swipeRefresh = fragment.binding.swipeRefresh
        when {
            pageState.isSuccess() -> {
                val s = pageState.data
                adapter.setItems(s)
                swipeRefresh.isRefreshing = false
                ReportParams.getPrimaryTagCopy().log(decode(byteArrayOf(), 14, 100))
            }

            pageState.isLoading() -> {
                // Only an empty list shows the spinner, so loading over existing items changes
                // nothing on screen.
                if (adapter.itemCount == 0) {
                    swipeRefresh.isRefreshing = true
                }
            }

            pageState.isError() -> {
                swipeRefresh.isRefreshing = false
                // The error view replaces content only when there are no items to keep.
                if (adapter.itemCount == 0) {
                    swipeRefresh.hideAllStatusViews()
                    swipeRefresh.addView(swipeRefresh.errorView.view)
                    // 在错误页面显示广告
                    val adContainer = swipeRefresh.errorView.view.findViewById<FrameLayout>(ViewIds.ad_container)
                    // Nothing is loaded if the error layout has no ad container.
                    adContainer?.let { container ->
                        container.removeAllViews()
                        val adManager = AdManager.getInstance()
                        val adSlotId = decode(byteArrayOf(), 11, 122)
                        val adHost = HostFactory.wrap(container)
                        val viewLifecycleOwner = fragment.viewLifecycleOwner
                        
                        // 随机选择广告样式
                        val templateIds = TemplateIds.templateIds
                        // Math.random() is below 1, so with three ids the index is always 0, 1 or
                        // 2.
                        val randomAdTemplate = templateIds[(Math.random() * templateIds.size).toInt()]
                        
                        // 根据模板选择对应的ViewHolder
                        val holder = when(randomAdTemplate) {
                            1 -> MediaAdHolder()
                            2 -> MediaAdHolder()
                            3 -> ImageTextAdHolder()
                            else -> MediaAdHolder()
                        }
                        
                        adManager.loadAd(
                            adSlotId,
                            adHost,
                            viewLifecycleOwner,
                            holder,
                            onAdLoad = NoOpConsumer,
                        )
                    }
                }
                ReportParams.getPrimaryTagCopy().log(decode(byteArrayOf(), 23, 36))
            }
        }
    }

    companion object {
        // 逐字节异或还原内联字符串
        private fun decode(bytes: ByteArray, last: Int, seed: Int): String {
            var i = bytes.size - 1
            while (i >= 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                i--
            }
            if (bytes.isNotEmpty()) bytes[0] = (seed xor bytes[0].toInt()).toByte()
            return String(bytes, Charsets.UTF_8)
        }

    }

}
