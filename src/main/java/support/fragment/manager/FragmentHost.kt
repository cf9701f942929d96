/*
 * Lets code in this package refer to FragmentManager as FragmentHost.
 */
package support.fragment.manager

typealias FragmentHost = androidx.fragment.app.FragmentManager
