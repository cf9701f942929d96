package app.net.check

/** Runs a shell command and collects what it prints. */
object CommandRunner {

    class CommandResult(val exitCode: Int, val stdout: String)

    /** The command's exit code and output, or null when it could not be started. */
    fun execute(command: String): CommandResult? = try {
        val process = Runtime.getRuntime().exec(command)
        val stdout = process.inputStream.bufferedReader().use { it.readText() }
        CommandResult(process.waitFor(), stdout)
    } catch (e: Exception) {
        null
    }
}
