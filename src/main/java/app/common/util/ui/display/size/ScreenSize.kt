/*
 * Lets UI code here use the shared ScreenSize by its short name.
 */
package app.common.util.ui.display.size

typealias ScreenSize = app.common.base.ui.util.screen.ScreenSize
