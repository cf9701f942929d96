/*
 * Exposes app.common.base.ui.util.screen.ScreenSize as ScreenSize within package common.util.
 */
package common.util

typealias ScreenSize = app.common.base.ui.util.screen.ScreenSize
