package app.base.ui.kit.util.channel

import app.base.support.logging.TagLogger

/** Named channels that carry status lines to the log. */
object Channels {

    fun named(name: String): Channel = Channel(name)

    class Channel(name: String) : TagLogger(name) {
        fun send(msg: String) = info(msg)

        fun post(msg: String) = debug(msg)
    }
}
