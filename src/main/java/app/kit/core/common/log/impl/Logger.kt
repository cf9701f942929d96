/*
 * Names app.base.support.logging.ConfigValueFactory as Logger; the two are the same type.
 */
package app.kit.core.common.log.impl

typealias Logger = app.base.support.logging.ConfigValueFactory
