/*
 * Shared logger that keeps defaultTag's value from first use; later changes to defaultTag are not
 * seen.
 */
package app.base.runtime.core.logging.output

import app.base.support.logging.ConfigValueFactory
import app.base.support.logging.TagLogger

object AdLogger : TagLogger(ConfigValueFactory.defaultTag)
