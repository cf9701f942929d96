package com.framework.base.core.log.util

import app.base.support.logging.TagLogger

/** A tagged logger; [track] writes a step of a page's flow. */
class AdLogger(tag: String) : TagLogger(tag) {

    fun track(msg: String) = d(msg)

    companion object {
        @JvmStatic
        fun get(tag: String): AdLogger = AdLogger(tag)
    }
}
