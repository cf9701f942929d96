package oO0.ooOOO0O0

typealias oO0Oo000 = kotlinx.coroutines.GlobalScope
