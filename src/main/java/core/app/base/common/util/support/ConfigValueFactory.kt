/*
 * Gives app.base.support.logging.ConfigValueFactory the same name within this support package.
 */
package core.app.base.common.util.support

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
