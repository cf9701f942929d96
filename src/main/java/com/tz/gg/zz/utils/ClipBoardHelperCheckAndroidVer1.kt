/*
 * Declares a private top-level lambda that takes no arguments and does nothing.
 */
package com.tz.gg.zz.utils

private val ClipBoardHelperCheckAndroidVer1 = { }
