/*
 * Names core.log.tool.debug.level.config.Analytics as ViewUtils; it is the same type.
 */
package app.util.view

typealias ViewUtils = core.log.tool.debug.level.config.Analytics
