package com.mc.cpyr.lib_common.base

/** A one-time message from a view model to its page. */
class Event<T>(val content: T) {

    var handled = false
        private set

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}
