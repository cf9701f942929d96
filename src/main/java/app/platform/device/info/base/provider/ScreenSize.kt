/*
 * Lets code in this package use the common ScreenSize type under its short name.
 */
package app.platform.device.info.base.provider

typealias ScreenSize = app.common.base.ui.util.screen.ScreenSize
