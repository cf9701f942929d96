/*
 * Names the ad library's AdError type for use within this package.
 */
package app.ui.host.api

typealias AdError = com.vimedia.ad.common.AdError
