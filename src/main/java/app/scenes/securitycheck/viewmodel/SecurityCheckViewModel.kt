/*
 * Builds a Section of three TaskEntry steps that, when run, load tasks, run a scan and check the
 * network for the connected Wi-Fi. The steps share two LiveData values: progress climbs to a fixed
 * mark per step, and retryCount grows when a step's call returns false. Every lambda returns true
 * whatever its result, so a failure shows only in retryCount.
 */
package app.scenes.securitycheck.viewmodel

import app.config.model.Section
import app.config.model.TaskEntry
import app.network.data.NetworkData as ListWifi
import app.security.SecurityCheckRepository
import app.security.impl.LoadTasksStep
import app.security.impl.RunScanStep
import app.strings.ByteStringDecoder
import app.ui.base.mvvm.BaseViewModel
import app.coroutines.AppDispatchers
import runtime.coroutines.LazyFactory
import support.lifecycle.LiveData2
import support.text.StringDecoder
import java.util.Objects

class SecurityCheckViewModel(val repository: SecurityCheckRepository) :
    BaseViewModel() {
    /**
     * Set to 0 by getTaskData, then 30, 60 and 100 as the three steps finish in list order.
     */
    val progress = LiveData2<Float>()

    // Incremented for every step that reports failure
    var retryCount = LiveData2<Int>()

    fun getTaskData(): Section {
        // Reset before the entries are built so a new Section starts its progress from zero.
        progress.value = 0f

        val taskGroup = StringDecoder.decode(byteArrayOf(), 59)
        val tasks =
            mutableListOf(
                TaskEntry(StringDecoder.decode(byteArrayOf(), 85)) {
                    val wifiName = ListWifi.instance.getConnectedWifi()
                    // Throws NullPointerException when dataSource() returns null, ending the step
                    // before any IO work or progress update.
                    Objects.requireNonNull(repository.dataSource())
                    // Hands LoadTasksStep, built with the Wi-Fi name, to AppDispatchers.IO; its
                    // Boolean result decides whether a failure is counted.
                    val result = LazyFactory.Coroutines.withContext(
                        AppDispatchers.IO,
                        LoadTasksStep(wifiName, null)
                    )

                    if (!result) {
                        // A null count is treated as 0, so the first failure sets it to 1.
                        retryCount.value = (retryCount.value ?: 0) + 1
                    }

                    progress.value = 30f
                    true
                },
                app.config.model.TaskEntry(ByteStringDecoder.decode(byteArrayOf(), 77)) {
                    // The Wi-Fi name is fetched but not used; RunScanStep gets only null.
                    ListWifi.instance.getConnectedWifi()
                    Objects.requireNonNull(repository.dataSource())
                    val result = LazyFactory.Coroutines.withContext(
                        AppDispatchers.IO,
                        RunScanStep(null)
                    )

                    if (!result) {
                        retryCount.value = (retryCount.value ?: 0) + 1
                    }

                    progress.value = 60f
                    true
                },
                app.config.model.TaskEntry(ByteStringDecoder.decode(byteArrayOf(), 123)) {
                    val wifiName = ListWifi.instance.getConnectedWifi()
                    // Called directly, not passed to the IO dispatcher like the two steps above.
                    val result = repository.checkNetwork(wifiName)
                    if (!result) {
                        retryCount.value = (retryCount.value ?: 0) + 1
                    }

                    progress.value = 100f
                    true
                }
            )

        return app.config.model.Section(taskGroup, "", tasks)
    }

    companion object {
        init {
            // Runs once when the class loads; the result is discarded
            ByteStringDecoder.decode(byteArrayOf(), 161)
        }
    }

}
