/*
 * LiveData whose updateState calls setValue, so it must be called on the main thread.
 */
package app.common.value

import androidx.lifecycle.MutableLiveData

open class ValueHolder<T> : MutableLiveData<T>() {
    fun updateState(value: T) {
        setValue(value)
    }
}
