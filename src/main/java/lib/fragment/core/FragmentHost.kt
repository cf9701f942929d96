package lib.fragment.core

/** Whatever holds fragments: the fragment manager of an activity or of a parent fragment. */
typealias FragmentHost = androidx.fragment.app.FragmentManager
