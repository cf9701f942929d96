package app.security

import app.config.model.SceneTag

/** Checks the phone's settings and lists what needs fixing. */
interface SecurityTool {
    suspend fun collectWarnings(): List<SceneTag>
}
