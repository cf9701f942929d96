/*
 * Exposes the shared logging ConfigValueFactory in app.config under the same name.
 */
package app.config

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
