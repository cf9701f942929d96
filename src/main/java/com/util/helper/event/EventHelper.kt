/*
 * Builds one-entry event parameter maps and sends named events to a tracker, reading each name
 * from UTF-8 bytes.
 */
package com.util.helper.event

import app.navigation.EventTracker

object EventHelper {
    @JvmStatic
    fun createParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(String(bytes, Charsets.UTF_8) to value)

    @JvmStatic
    fun sendEvent(bytes: ByteArray, key: Int, target: EventTracker, params: Map<String, String>) {
        target.track(String(bytes, Charsets.UTF_8), params)
    }
}
