/*
 * Lets this package use the shared ScreenSize type by name.
 */
package app.base.lib.core.arch.ui

typealias ScreenSize = app.common.base.ui.util.screen.ScreenSize
