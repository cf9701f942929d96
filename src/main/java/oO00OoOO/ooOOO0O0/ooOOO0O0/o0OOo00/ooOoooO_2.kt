package oO00OoOO.ooOOO0O0.ooOOO0O0.o0OOo00

typealias ooOoooO_2<T> = io.reactivex.rxjava3.functions.Consumer<T>
