/*
 * Lets code in this package name WifiInfo2 as WifiInfo.
 */
package app.network.data

typealias WifiInfo = WifiInfo2
