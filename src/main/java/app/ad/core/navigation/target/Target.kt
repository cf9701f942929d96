/*
 * Target is another name for CloseCallback in this package.
 */
package app.ad.core.navigation.target

typealias Target = app.ad.core.nav.callback.CloseCallback
