/*
 * Makes the common screen-size helper usable under this package's name.
 */
package app.base.ui.kit.core.page

typealias ScreenSize = app.common.base.ui.util.screen.ScreenSize
