/*
 * Refers to ConfigValueFactory in app.base.support.logging as AdLogger.
 */
package com.sdk.core.common.util.log

typealias AdLogger = app.base.support.logging.ConfigValueFactory
