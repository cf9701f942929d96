/*
 * Names the close callback type as this navigation package's Args.
 */
package app.flow.core.navigation.args

typealias Args = app.ad.core.nav.callback.CloseCallback
