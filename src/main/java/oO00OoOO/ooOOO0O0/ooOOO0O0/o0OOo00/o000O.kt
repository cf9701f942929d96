package oO00OoOO.ooOOO0O0.ooOOO0O0.o0OOo00

typealias o000O<T1, T2, R> = io.reactivex.rxjava3.functions.BiFunction<T1, T2, R>
