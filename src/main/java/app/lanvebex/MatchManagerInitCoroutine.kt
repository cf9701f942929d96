package app.lanvebex

import app.config.online.SessionManager
import app.data.AppProxy

suspend fun runMatchManagerInit() {
    SessionManager.instance.sessionCache.observeForever(TimeoutChangeListener.instance)
    AppProxy.consentFlow.observeForever(BooleanChangeListener.instance)
}
