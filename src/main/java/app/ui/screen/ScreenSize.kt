/*
 * Names the common screen-size utility ScreenSize within this package.
 */
package app.ui.screen

typealias ScreenSize = app.common.base.ui.util.screen.ScreenSize
