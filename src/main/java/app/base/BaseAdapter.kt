/*
 * View model base that keeps a page's state in live data and ties its Rx subscriptions to the
 * model's life.
 */
package app.base

import androidx.lifecycle.MutableLiveData
import app.framework.base.core.common.arch.viewmodel.CoreViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * View model that holds a page's [ViewState] and the subscriptions it started.
 */
abstract class BaseAdapter : CoreViewModel() {

    val viewState: MutableLiveData<ViewState> = MutableLiveData<ViewState>()

    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        // Disposes every subscription added so far as the model is cleared, so none outlives the
        // page.
        disposables.clear()
        super.onCleared()
    }
}
