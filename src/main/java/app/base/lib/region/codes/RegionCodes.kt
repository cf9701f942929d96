package app.base.lib.region.codes

/**
 * The region codes the device info reports a country for. None is listed.
 */
object RegionCodes {

    private val codes: List<String> = emptyList()

    fun primary(): String = codes.getOrElse(0) { "" }

    fun secondary(): String = codes.getOrElse(1) { "" }
}
