/*
 * Makes the logging ConfigValueFactory callable here under the name Logger.
 */
package com.base.framework.common.log.core

typealias Logger = app.base.support.logging.ConfigValueFactory
