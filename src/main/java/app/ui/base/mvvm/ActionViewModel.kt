/*
 * View model that adds a finish signal and a second typed-message channel, both observed by
 * BaseMvvmFragment. It also holds a lazy value built by ViewModelSupport.from on first access.
 */
package app.ui.base.mvvm

import androidx.lifecycle.MutableLiveData
import app.util.typed.TypedMessage
import lib.support.viewmodel.ext.ViewModelSupport

abstract class ActionViewModel : BaseViewModel() {

    val finishLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>() //退出页面
    val messageLiveData2: MutableLiveData<TypedMessage> = MutableLiveData<TypedMessage>()
    val modelLazy: Lazy<*> = lazy {
        ViewModelSupport.from(this)
    }


}
