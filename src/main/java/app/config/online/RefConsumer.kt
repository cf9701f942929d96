package app.config.online

import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import shared.json.codec.JsonCodec

/** Keeps the answer's time and status (the job doing it goes into [job]) and gives the session it holds. */
class RefConsumer(private val job: Ref.ObjectRef<Job?>) : Function<AppApi.ConfigResponse, AwardRangeSource> {
    override fun apply(response: AppApi.ConfigResponse): AwardRangeSource {
        job.element = GlobalScope.launch { ConfigFetchCoroutine(response) }
        return JsonCodec.fromJson(response.serializedSession, AwardRangeSource::class.java) ?: SessionManager.emptySession
    }
}
