/*
 * Lets this package use the shared ScreenSize type by name.
 */
package app.base.core.common.kit.global

typealias ScreenSize = app.common.base.ui.util.screen.ScreenSize
