/*
 * Lets code here call ConfigValueFactory by the name Logger.
 */
package com.base.core.app.util.log

typealias Logger = app.base.support.logging.ConfigValueFactory
