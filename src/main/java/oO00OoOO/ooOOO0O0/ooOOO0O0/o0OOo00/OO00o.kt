package oO00OoOO.ooOOO0O0.ooOOO0O0.o0OOo00

typealias OO00o<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
