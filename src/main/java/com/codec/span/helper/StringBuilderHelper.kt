/*
 * Builds event names, finished strings and one-entry parameter maps from byte arrays read as UTF-8
 * text.
 */
package com.codec.span.helper

import app.navigation.EventTracker

object StringBuilderHelper {
    @JvmStatic
    fun broadcastEvent(bytes: ByteArray, key: Int, target: EventTracker, params: Map<String, String>) {
        // The decoded text becomes the event name, sent with the given parameters.
        target.track(String(bytes, Charsets.UTF_8), params)
    }

    @JvmStatic
    fun finishString(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun newDraftParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(String(bytes, Charsets.UTF_8) to value)

    @JvmStatic
    fun newValueParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(String(bytes, Charsets.UTF_8) to value)
}
