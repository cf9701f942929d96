/*
 * Makes AdLogger another name for app.base.support's logging ConfigValueFactory.
 */
package app.scaffold.util.log

typealias AdLogger = app.base.support.logging.ConfigValueFactory
