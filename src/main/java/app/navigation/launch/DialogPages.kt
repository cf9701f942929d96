package app.navigation.launch

object DialogPages {
    /** The page whose missing content is reported as an error. */
    @JvmField
    val REPORTED_PAGE: String = ""
}
