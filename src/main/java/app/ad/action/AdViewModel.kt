/*
 * Runs the action for a sync record. If the record's count or value is set, it clears them, saves
 * the pending list as a timestamped batch and publishes the record's index. It then dispatches on
 * the record's type to a local broadcast, an H5 route, or a navigation with tracked parameters.
 * Types 0 to 3 each first report an error event and then check one session config switch, showing
 * a toast when that switch is off. AdViewModelFactory supplies the ServiceHolder, and
 * LaunchAdLambda calls performAction.
 */
package app.ad.action

import android.content.Context
import android.content.Intent
import app.config.online.SessionManager
import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder
import app.lottie.strings.StringBuilderDecoder
import app.model2.ActionConsumer
import app.network.ui.navigateWithParam
import app.service.ServiceHolder
import app.sync.model.SyncBatch
import app.sync.model.SyncRecord
import app.ui.base.mvvm.BaseViewModel
import app.ui.common.ToastUtils
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.pipe.h5.H5Play
import java.util.Date
import com.alibaba.android.arouter.launcher.ARouter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.MutableLiveData
import oOOoOoO0.oOOO0oO0.ooOoooO_2

/**
 * repository supplies the store that pending batches are saved to.
 */
class AdViewModel(
    private val repository: ServiceHolder
) : BaseViewModel() {

    val itemsLiveData: MutableLiveData<List<Any>> = MutableLiveData()

    /**
     * Set by callers; while it is null, performAction still clears the record but saves nothing.
     */
    var pendingItems: List<SyncRecord>? = null

    /**
     * Receives the index of the last record whose fields were cleared.
     */
    val countLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * adStatusSource is the shared AdStatusLogger instance, so every view model logs statuses
     * through the same object.
     */
    val adStatusSource: ActionConsumer<AdStatus> =
        AdStatusLogger.instance

    companion object {
        const val maxAmount: Int = 0

        init {
            // The decoded value is not used
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 8)
        }
    }

    /**
     * Must run on the main thread, because countLiveData is updated with setValue. Types outside 0
     * to 5 get only the reset step.
     */
    fun performAction(context: Context, index: Int, item: SyncRecord) {
        // Reset the item's count and value, then persist the pending list
        if (item.count != 0 || item.value
                .isNotEmpty()
        ) {
            item.count = 0
            item.value = ""
            // The record is changed in place, so the saved batch carries the cleared fields only
            // when item is one of the records in pendingItems.
            pendingItems?.let {
                repository.apply {
                    // The batch is stamped with the current time in epoch milliseconds.
                    val batch = SyncBatch(it, Date().time)
                    store.value.save(batch)
                }
            }
            // Set even when pendingItems is null, so observers see the reset whether or not it was
            // saved.
            countLiveData.value = index
        }
        // Nested type checks: type 0 reaches the last else, type 1 the one before it, and so on.
        // For example, type 3 passes the first three inequalities, fails the fourth and lands in
        // the hasCcy branch.
        val type = item.type
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            if (type == 5) {
                                val eventValue = ooOoooO_2.o0oOo0O0(
                                    byteArrayOf(),
                                    71
                                )
                                // Type 5 builds the parameters from one decoded value, stores that
                                // same value under a second key, reports the parameters and then
                                // navigates.
                                val params = StringBuilderDecoder.createParams(byteArrayOf(), 123, eventValue)
                                params.put(
                                    ooOoooO_2.o0oOo0O0(
                                        byteArrayOf(),
                                        206
                                    ),
                                    eventValue
                                )
                                StringBuilderDecoder.reportWithParams(byteArrayOf(), 35, EventBroadcaster, params)
                                navigateWithParam(context, 
                                    ooOoooO_2.o0oOo0O0(
                                        byteArrayOf(),
                                        27
                                    ), ooOoooO_2.o0oOo0O0(byteArrayOf(), 29)
                                )
                            }
                        } else {
                            // Type 4 follows type 5, but it sends the parameters through
                            // trackWithParams and navigates with different decoded arguments.
                            val eventValue = Base64Decoder.decodeBase64(
                                byteArrayOf(),
                                7
                            )
                            val params = StringBuilderDecoder.createParams(byteArrayOf(), 17, eventValue)
                            params.put(
                                Base64Decoder.decodeBase64(byteArrayOf(), 76),
                                eventValue
                            )
                            StringBuilderDecoder.trackWithParams(byteArrayOf(), 129, EventBroadcaster, params)
                            navigateWithParam(context, 
                                ooOoooO_2.o0oOo0O0(
                                    byteArrayOf(),
                                    128
                                ), Base64Decoder.decodeBase64(byteArrayOf(), 157)
                            )
                        }
                    } else {
                        EventBroadcaster.reportError(
                            ooOoooO_2.o0oOo0O0(
                                byteArrayOf(),
                                204
                            )
                        )
                        // Types 0, 1 and 3 each broadcast a local Intent only when their switch is
                        // true. A missing config or switches object counts as false and shows a
                        // toast instead.
                        if (SessionManager.instance.currentConfig()?.switches()?.hasCcy() == true) {
                            LocalBroadcastManager.getInstance(context)
                                .sendBroadcast(Intent(Base64Decoder.decodeBase64(byteArrayOf(), 51)))
                        } else {
                            ToastUtils.showOnMainThread(
                                Base64Decoder.decodeBase64(
                                    byteArrayOf(),
                                    186
                                )
                            )
                        }
                    }
                } else {
                    EventBroadcaster.reportError(
                        Base64Decoder.decodeBase64(
                            byteArrayOf(),
                            175
                        )
                    )
                    // Type 2 resolves an ARouter route. If the result is missing or is not an
                    // H5Play, the as? cast yields null and canPlay is skipped.
                    if (SessionManager.instance.currentConfig()?.switches()?.hasPhone() == true) {
                        val play = ARouter.getInstance().build(
                            Base64Decoder.decodeBase64(byteArrayOf(), 252)
                        ).navigation() as? H5Play
                        play?.canPlay(context)
                    } else {
                        ToastUtils.showOnMainThread(
                            ooOoooO_2.o0oOo0O0(
                                byteArrayOf(),
                                124
                            )
                        )
                    }
                }
            } else {
                EventBroadcaster.reportError(
                    ooOoooO_2.o0oOo0O0(
                        byteArrayOf(),
                        213
                    )
                )
                if (SessionManager.instance.currentConfig()?.switches()?.hasGgl() == true) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(
                            Intent(
                                ooOoooO_2.o0oOo0O0(
                                    byteArrayOf(),
                                    33
                                )
                            )
                        )
                } else {
                    ToastUtils.showOnMainThread(
                        ooOoooO_2.o0oOo0O0(
                            byteArrayOf(),
                            30
                        )
                    )
                }
            }
        } else {
            EventBroadcaster.reportError(Base64Decoder.decodeBase64(byteArrayOf(), 67))
            if (SessionManager.instance.currentConfig()?.switches()?.hasLottery() == true) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(
                    Intent(ooOoooO_2.o0oOo0O0(byteArrayOf(), 70))
                )
            } else {
                ToastUtils.showOnMainThread(
                    ooOoooO_2.o0oOo0O0(
                        byteArrayOf(),
                        142
                    )
                )
            }
        }
    }
}
