/*
 * Lets this package use the shared ScreenSize object under the same name.
 */
package app.common.ui.base.util.screen

typealias ScreenSize = app.common.base.ui.util.screen.ScreenSize
