/*
 * Names the app's log output AdLogger within this package.
 */
package app.base.lib.core.util.log

typealias AdLogger = app.base.support.logging.ConfigValueFactory
