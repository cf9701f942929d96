/*
 * Gives the ad library's AdError a name in this package; both denote one type.
 */
package app.sdk.ad.cache

typealias AdError = com.vimedia.ad.common.AdError
