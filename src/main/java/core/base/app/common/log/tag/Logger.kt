/*
 * forTag returns a new Tagged on each call, and Tagged is a TagLogger that adds no members.
 */
package core.base.app.common.log.tag

import app.base.support.logging.TagLogger

object Logger {

    fun forTag(tag: String): Tagged = Tagged(tag)

    class Tagged(tag: String) : TagLogger(tag)
}
