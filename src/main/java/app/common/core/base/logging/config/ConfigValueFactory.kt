/*
 * Declares AdLogger, a TagLogger built from a tag that adds no behaviour.
 */
package app.common.core.base.logging.config

import app.base.support.logging.TagLogger

object ConfigValueFactory {

    class AdLogger(tag: String) : TagLogger(tag)
}
