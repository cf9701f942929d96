/*
 * Exposes the shared logging ConfigValueFactory here under the same name.
 */
package app.common.diagnostics.logging.core.factory

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
