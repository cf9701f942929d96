package app.proxy.core.console.status

import app.data.AppProxy

/** Whether the app has a session id yet. */
object SessionIdState {
    fun isSessionIdReady(): Boolean = AppProxy.getSessionId().isNotEmpty()
}
