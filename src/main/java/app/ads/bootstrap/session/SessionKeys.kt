package app.ads.bootstrap.session

object SessionKeys {
    /** The stored number of costs left. */
    const val LABEL_THREE = "session_costs"
}
