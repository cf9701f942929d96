package app.ads.core.load.fragment

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Sends reports to the report server, off the main thread, trying each up to [ReportClient.retryLimit] times. */
class TaskScheduler private constructor() {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun runTask(report: ItemInfo) {
        scope.launch { send(report) }
    }

    /** [channel] has made [report] ready: it is sent; true when the server took it. */
    suspend fun isTaskReady(report: ItemInfo, channel: ReportChannel): Boolean = send(report)

    private suspend fun send(report: ItemInfo): Boolean {
        val logger = ReportClient.settingsLazy.value
        val value = Gson().toJson(report)
        repeat(ReportClient.retryLimit) {
            try {
                val response = ReportClient.apiLazy.value.postReport(value)
                logger.info(response.toString())
                return response.statusCode == ReportUploader.defaultCode
            } catch (e: Exception) {
                logger.error(e, report.type)
            }
        }
        return false
    }

    companion object {
        private val shared by lazy { TaskScheduler() }

        @JvmStatic
        fun getInstance(): TaskScheduler = shared

        @JvmStatic
        fun instance(): TaskScheduler = shared
    }
}
