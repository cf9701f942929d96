/*
 * Re-exports the logging ConfigValueFactory in this package under the same name.
 */
package com.core.base.app.util.logging

typealias ConfigValueFactory = app.base.support.logging.ConfigValueFactory
