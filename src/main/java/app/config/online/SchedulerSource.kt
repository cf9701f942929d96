package app.config.online

import io.reactivex.rxjava3.functions.Consumer

/** Logs each session the server gives. */
object SchedulerSource {
    val instance: Consumer<AwardRangeSource> = Consumer { SessionManager.logger().log(it.headers().toString()) }
}
