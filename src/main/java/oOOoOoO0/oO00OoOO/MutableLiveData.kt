package oOOoOoO0.oO00OoOO

typealias MutableLiveData<T> = oo0ooo0O<T>
