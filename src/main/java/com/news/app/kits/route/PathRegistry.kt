/*
 * Maps path prefixes to destination ids in one shared table. addRoute stores an entry and
 * navigateRoute resolves a path by prefix, handing the result to a callback.
 */
package com.news.app.kits.route

import com.base.common.tools.log.core.Logs
import com.util.codec.text.internal.TextDecoder

/**
 * 简易路由注册表。按路径前缀将应用内的自定义 Path 映射到目标。
 */
class PathRegistry {

    private val table = HashMap<String, String>()

    @Synchronized
    fun addRoute(
        customPath: String,
        navigationDestinationId: String
    ): PathRegistry {
        // Adding a customPath that already exists replaces its earlier destination.
        table[customPath] = navigationDestinationId
        Logs.createLogger(TextDecoder.decode(byteArrayOf(), 73)).info(TextDecoder.decode(byteArrayOf(), 100) + table)
        // Returns the shared instance rather than this, so a chained call continues on the
        // singleton.
        return instance
    }

    fun navigateRoute(
        customPath: String,
        navDestinationIdCallback: (String) -> Unit
    ) {
        // Takes the first key that prefixes the path, in HashMap iteration order, which is
        // unspecified, so overlapping keys such as /a and /a/b may match either way.
        val matchedKey = table.keys.find { customPath.startsWith(it) }
        val destination = matchedKey?.let { table[it].orEmpty() }

        if (!destination.isNullOrEmpty()) {
            Logs.createLogger(TextDecoder.decode(byteArrayOf(), 73)).info(customPath + TextDecoder.decode(byteArrayOf(), 169) + destination)
            navDestinationIdCallback(destination)
        } else {
            Logs.createLogger(TextDecoder.decode(byteArrayOf(), 73)).warn(customPath + TextDecoder.decode(byteArrayOf(), 56))
            // Paths with no match, or a key mapped to an empty id, still invoke the callback, with
            // an empty string.
            navDestinationIdCallback("")
        }
    }

    companion object {
        val instance: PathRegistry by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PathRegistry() }
    }
}
