/*
 * Makes the shared logging ConfigValueFactory usable here by its short name.
 */
package app.common.lib.core.network.config

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
