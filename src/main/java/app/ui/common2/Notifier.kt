/*
 * Sends notices to a logger instead of the screen: showNotice logs at info, showToast at warn,
 * each as title, a space, then the message.
 */
package app.ui.common2

import app.support.logging.core.internal.api.Loggers

object Notifier {

    val logger = Loggers.create(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 151))

    fun showNotice(title: String, msg: String) {
        logger.info("$title $msg")
    }

    fun showToast(title: String, msg: String) {
        logger.warn("$title $msg")
    }
}
