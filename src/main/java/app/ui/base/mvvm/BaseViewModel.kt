/*
 * Core view model with a Boolean LiveData, which BaseMvvmActivity observes through FinishObserver,
 * plus a typed message channel.
 */
package app.ui.base.mvvm

import androidx.lifecycle.MutableLiveData
import app.framework.base.core.common.arch.viewmodel.CoreViewModel
import app.util.typed.TypedMessage

abstract class BaseViewModel : CoreViewModel() {
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()//由 BaseMvvmActivity 观察，用于结束页面
    val messageLiveData: MutableLiveData<TypedMessage> =
        MutableLiveData<TypedMessage>()


}
