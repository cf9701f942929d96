package com.tz.gg.pipe

/** An ad or flow step that could not go on; [code] tells which one. */
class AdsException(val code: Int, message: String) : Exception(message)
