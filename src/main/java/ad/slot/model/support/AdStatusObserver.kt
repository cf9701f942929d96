package ad.slot.model.support

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import common.lifecycle.Observer

/**
 * Observer of [AdStatus] changes that dispatches selected statuses, by ordinal,
 * to the callbacks below; subclasses override the callbacks they receive.
 */
open class AdStatusObserver : Observer<AdStatus?> {

    override fun onChanged(value: AdStatus?) {
        when (value?.ordinal) {
            3 -> onLoaded()
            4 -> onExpired()
            6 -> onClicked()
            7 -> onClosed()
            else -> {}
        }
    }

    open fun onLoaded(): Unit = throw NullPointerException()
    open fun onExpired(): Unit = throw NullPointerException()
    open fun onClosed(): Unit = throw NullPointerException()
    open fun onClicked(): Unit = throw NullPointerException()
}
