/*
 * Names the ad navigation CloseCallback NavigationRequest within this package.
 */
package app.unlock.core.navigation.route

typealias NavigationRequest = app.ad.core.nav.callback.CloseCallback
