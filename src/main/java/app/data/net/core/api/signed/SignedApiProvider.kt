package app.data.net.core.api.signed

import app.config.online.AppApi
import app.config.online.SessionManager

/** The online-config service, on the client whose responses are unwrapped. */
object SignedApiProvider {
    fun service(): AppApi = SessionManager.apiLazy.value
}
