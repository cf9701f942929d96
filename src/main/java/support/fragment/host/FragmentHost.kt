/*
 * Lets code in this package refer to FragmentManager as FragmentHost.
 */
package support.fragment.host

typealias FragmentHost = androidx.fragment.app.FragmentManager
