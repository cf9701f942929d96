/*
 * Makes the common screen-size helper available under this display-metrics package.
 */
package app.base.util.view.display.metrics

typealias ScreenSize = app.common.base.ui.util.screen.ScreenSize
