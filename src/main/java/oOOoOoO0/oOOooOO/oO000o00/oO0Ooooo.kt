package oOOoOoO0.oOOooOO.oO000o00

typealias oO0Ooooo = androidx.fragment.app.FragmentStatePagerAdapter
