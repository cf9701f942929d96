/*
 * Gives this package the app's log output under the name VLog.
 */
package app.base.log

typealias VLog = app.base.support.logging.ConfigValueFactory
