/*
 * Builds a new TagLogger for the tag on each call.
 */
package common.framework.app.core.log.impl

import app.base.support.logging.TagLogger

fun getLogger(tag: String): TagLogger = TagLogger(tag)
