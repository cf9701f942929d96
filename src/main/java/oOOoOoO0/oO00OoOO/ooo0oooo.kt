package oOOoOoO0.oO00OoOO

typealias ooo0oooo = androidx.lifecycle.ViewModel
