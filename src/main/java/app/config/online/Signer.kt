package app.config.online

/** Signs request parameters (see [sign]). */
object RequestSigner {
    fun sign(params: Map<String, String>): String = app.config.online.sign(params.toList().toMutableList())
}
