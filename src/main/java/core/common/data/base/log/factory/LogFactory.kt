/*
 * Gives the logging ConfigValueFactory the name LogFactory inside this package.
 */
package core.common.data.base.log.factory

typealias LogFactory = app.base.support.logging.ConfigValueFactory
