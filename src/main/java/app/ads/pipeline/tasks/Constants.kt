package app.ads.pipeline.tasks

import app.flow.pipeline.tasks.lifecycle.AdLifecycle

/** The rule names of the ad page flow and of the task queue. */
object Constants {
    val PRIMARY_KEY: String = AdLifecycle.Constants.PRIMARY_KEY

    val NAVIGATION_KEY: String = AdLifecycle.Constants.SECONDARY_KEY
}
