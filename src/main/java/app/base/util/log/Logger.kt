/*
 * Exposes the support ConfigValueFactory under the name Logger here.
 */
package app.base.util.log

typealias Logger = app.base.support.logging.ConfigValueFactory
