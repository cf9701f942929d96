package app.kit.base.ad.dialog.model

/** What an ad dialog shows: the ad name, whether it is preloaded, closeable, and shows its banner. */
class AdDialogConfig(
    val adName: String,
    val preload: Boolean,
    val closeable: Boolean,
    val bannerVisible: Boolean,
) {
    var style: Int = 0

    var label: String? = null
}
