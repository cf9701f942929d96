/*
 * Holds the state for a Wi-Fi connecting dialog: a list of three ResourceEntry rows, a stream of
 * changed row indices, and a progress value. The connect and timeout functions each start a scoped
 * coroutine to run the connection and its time limit. Only the connect job is stored, so onCleared
 * cancels that one. connectFinish then updates the type-3 row and closes the dialog.
 */
package app.state.sync

import app.ui.common2.launchScoped
import app.ui.base.mvvm.BaseViewModel
import app.data.model.ResourceEntry
import app.network.data.WifiInfo2
import wifi.data.WifiRepository
import com.common.text.codec.impl.ByteStringDecoder
import kotlinx.coroutines.Job
import androidx.lifecycle.MutableLiveData
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import androidx.fragment.app.DialogFragment

class ConnectingViewModel(val repository: WifiRepository) : BaseViewModel() {

    /**
     * Seeded at construction with rows of types 1, 2 and 3, so observers get a list before any
     * connection step runs.
     */
    val networksLiveData: MutableLiveData<List<ResourceEntry>> = MutableLiveData<List<ResourceEntry>>().apply {
        val defaultNetworks = arrayListOf<ResourceEntry>().apply {
            add(
                ResourceEntry(
                    type = 1,
                    label = ByteStringDecoder.decode(byteArrayOf(), 42)
                )
            )
            add(
                ResourceEntry(
                    type = 2,
                    label = ooOoooO_2.o0oOo0O0(byteArrayOf(), 144)
                )
            )
            add(
                ResourceEntry(
                    type = 3,
                    label = ByteStringDecoder.decode(byteArrayOf(), 195)
                )
            )
        }
        value = defaultNetworks
    }

    val changedIdsLiveData = MutableLiveData<Int>()

    val progressLiveData = MutableLiveData<Float>()

    /**
     * Holds only the job from connect; the coroutine started by timeout is not tracked here.
     */
    var job: Job? = null

    companion object {
        const val INITIAL_INDEX = 0

        init {
            ByteStringDecoder.decode(byteArrayOf(), 205)
        }
    }

    public override fun onCleared() {
        job?.cancel()
    }

    val networks: List<ResourceEntry>? get() = networksLiveData.value

    fun connect(dialog: WifiConnectingDialog, wifi: WifiInfo2, password: String) {
        job = launchScoped { ConnectCoroutine(this, wifi, password, dialog)() }
    }

    fun timeout(millis: Long, dialog: WifiConnectingDialog) = launchScoped { ConnectTimeoutAction(this, millis, dialog)() }

    // 链接完成哦
    fun connectFinish(dialog: DialogFragment, success: Boolean) {
        // Each row of type 3 gets priority 3 on success or 2 on failure, and its index is posted
        // so observers can refresh that row. The dialog is dismissed afterwards, even when
        // networks is null.
        launchScoped {
            var index = INITIAL_INDEX
            networks?.forEach {
                if (it.type == 3) {
                    it.priority = if (success) 3 else 2
                    changedIdsLiveData.value = it.index
                }
            }
            dialog.dismissAllowingStateLoss()
        }
    }
}
