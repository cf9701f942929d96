package oO00OoOO.ooOOO0O0.ooOOO0O0.o000ooOO

typealias oO0_2<T> = io.reactivex.rxjava3.core.Observer<T>
