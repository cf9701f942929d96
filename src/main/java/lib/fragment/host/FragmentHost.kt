/*
 * Names FragmentManager as FragmentHost. Both names refer to one type.
 */
package lib.fragment.host

typealias FragmentHost = androidx.fragment.app.FragmentManager
