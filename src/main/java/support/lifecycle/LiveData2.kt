package support.lifecycle

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * [MutableLiveData] that can be written from any thread: on the main thread the value is set at once,
 * elsewhere it is posted to the main thread.
 */
open class LiveData2<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    fun current(): T? = value

    fun get(): T? = value

    fun set(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }

    fun setData(value: T) = set(value)

    fun post(value: T) = postValue(value)

    fun update(value: T) = set(value)
}
