/*
 * The type a switcher begins its transaction from, which is FragmentManager under another name.
 */
package lib.fragment.switcher

typealias FragmentSwitcherHost = androidx.fragment.app.FragmentManager
