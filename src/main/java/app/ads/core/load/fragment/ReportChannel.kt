package app.ads.core.load.fragment

/** A kind of report, and how one is made ready to send. */
interface ReportChannel {
    val type: String

    /** Readies [report] before it is sent; false when it should not be sent. */
    suspend fun fetch(report: ItemInfo): Boolean
}
