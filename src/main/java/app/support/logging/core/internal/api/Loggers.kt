/*
 * Gives ConfigValueFactory the shorter name Loggers within this package.
 */
package app.support.logging.core.internal.api

typealias Loggers = app.base.support.logging.ConfigValueFactory
