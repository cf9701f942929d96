package oOOoOoO0.oOOooOO.oO000o00

typealias DialogFragment = androidx.fragment.app.DialogFragment
