package oOOoOoO0.oO00OoOO

import androidx.lifecycle.MutableLiveData

open class oo0ooo0O<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    fun oO000o00(value: T?) {
        setValue(value)
    }

    fun o0Oo0OO(value: T?) {
        postValue(value)
    }

    fun o0OOo00(): T? = getValue()
}
