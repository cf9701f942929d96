package oO00OoOO.ooOOO0O0.ooOOO0O0.o000O

typealias o000ooOO = io.reactivex.rxjava3.disposables.Disposable
