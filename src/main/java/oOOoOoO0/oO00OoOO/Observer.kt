package oOOoOoO0.oO00OoOO

typealias Observer<T> = androidx.lifecycle.Observer<T>
