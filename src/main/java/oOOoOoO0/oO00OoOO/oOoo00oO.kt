package oOOoOoO0.oO00OoOO

typealias oOoo00oO<T> = androidx.lifecycle.Observer<T>
