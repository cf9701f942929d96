package com.app.scenes.ui.main.model.envelope

import androidx.lifecycle.MutableLiveData
import app.config.model.Rule
import app.ui.base.mvvm.BaseViewModel
import app.ui.common2.launchScoped
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Measures the connect delay of each red-envelope host and reports the share of the run that is done.
 */
class EnvelopeTestViewModel : BaseViewModel() {
    val items = MutableLiveData<List<Rule>>()
    val progress = MutableLiveData<Int>()

    /** Whether a network is connected. */
    var charging = false
    var testCount = 0
    var startTime = 0L
    var isAdLoaded = false
    var loading = false
    private var tested = 0

    fun startLoadingStart() {
        loading = true
    }

    fun finishLoadingStart() {
        loading = false
    }

    /** Measures the host at [index] of [list], then publishes the list and the progress of the run. */
    fun testItem(list: List<Rule>, index: Int) {
        if (tested >= testCount) tested = 0
        val rule = list[index]
        rule.version = 1
        launchScoped {
            val delay = withContext(Dispatchers.IO) { connectDelay(rule.host) }
            rule.priority = delay
            rule.version = if (delay >= 0) 2 else 3
            tested++
            items.value = list.toList()
            progress.value = tested * 100 / testCount.coerceAtLeast(1)
        }
    }

    /** Time in ms to open a connection to [host], or -1 when it can't be reached. */
    private fun connectDelay(host: String): Int {
        if (host.isEmpty()) return -1
        return try {
            val start = System.currentTimeMillis()
            Socket().use { it.connect(InetSocketAddress(host, 80), 3000) }
            (System.currentTimeMillis() - start).toInt()
        } catch (e: Exception) {
            -1
        }
    }
}
