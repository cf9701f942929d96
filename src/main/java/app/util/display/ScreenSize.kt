/*
 * Gives the shared ScreenSize type a local name; no new type is created.
 */
package app.util.display

typealias ScreenSize = app.common.base.ui.util.screen.ScreenSize
