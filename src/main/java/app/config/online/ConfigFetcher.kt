package app.config.online

/** The status of the last config answer, as kept on the device. */
object ConfigFetcher {
    suspend fun fetchConfig(): String = OnlinePersistence.getRespStatus()
}

/** OnlineConfig is the session manager. */
typealias OnlineConfig = SessionManager
