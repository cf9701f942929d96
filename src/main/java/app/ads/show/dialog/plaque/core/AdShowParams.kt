package app.ads.show.dialog.plaque.core

/** What an ad dialog shows: the ad position, whether it is preloaded, closeable, and shows its banner. */
class AdShowParams(
    val position: String,
    val preload: Boolean,
    val closeable: Boolean,
    val bannerVisible: Boolean,
) {
    var showStyle: Int = 0

    var closeStyle: Int = 0
}
