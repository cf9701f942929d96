package app.cache.util

import app.logging.sink.Log2

/** 页面切换的日志 */
object FolderName : Log2()
