/*
 * Lets this package use CloseCallback under the name NavigationTarget.
 */
package app.navigation.target

typealias NavigationTarget = app.ad.core.nav.callback.CloseCallback
