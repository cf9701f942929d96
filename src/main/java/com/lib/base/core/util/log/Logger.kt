/*
 * Lets code here use ConfigValueFactory under the name Logger.
 */
package com.lib.base.core.util.log

typealias Logger = app.base.support.logging.ConfigValueFactory
