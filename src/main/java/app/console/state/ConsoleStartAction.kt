package app.console.state

import app.common.ext.report
import app.config.online.SessionManager
import core.text.StringDecoder

/**
 * Start step of [ConsoleViewModel]: updates the session, then reports on the
 * view model's context.
 */
internal class ConsoleStartAction(private val vm: ConsoleViewModel) {

    suspend fun run() {
        SessionManager.instance.update(true)
        vm.context.report(StringDecoder.decode(byteArrayOf(), 254))
    }
}
