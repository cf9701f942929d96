/*
 * Gives dialog display code here the shared ScreenSize under its plain name.
 */
package app.common.ui.dialog.support.display

typealias ScreenSize = app.common.base.ui.util.screen.ScreenSize
