package app.config.online

import kotlinx.coroutines.Job

/** The status of the last config answer, as kept on the device. */
object ConfigFetcher {
    suspend fun fetchConfig(): String = OnlinePersistence.getRespStatus()
}

/** OnlineConfig is the session manager. */
typealias OnlineConfig = SessionManager

/** Waits for the job. */
suspend fun Job.oOOooOO() = join()
