package app.exitprompt

/** A page that asks before its host goes away. */
interface ExitPrompt {
    fun promptExit()
}
