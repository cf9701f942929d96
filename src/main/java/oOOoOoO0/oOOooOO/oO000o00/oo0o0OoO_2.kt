package oOOoOoO0.oOOooOO.oO000o00

typealias oo0o0OoO_2 = androidx.fragment.app.FragmentManager
