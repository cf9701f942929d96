/*
 * Attaches the timeout listener and a result observer to the session cache, and the boolean
 * listener to the consent flow, all through observeForever.
 */
package app.lanvebex

import app.config.online.SessionManager
import app.data.AppProxy
import app.session.BaseDialogFragment
import app.session.ResultObserver

suspend fun runMatchManagerInit() {
    SessionManager.instance.sessionCache.observeForever(TimeoutChangeListener.instance)
    SessionManager.instance.sessionCache.observeForever(ResultObserver<Any>(BaseDialogFragment()))
    AppProxy.consentFlow.observeForever(BooleanChangeListener.instance)
}
