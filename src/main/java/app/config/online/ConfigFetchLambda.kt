/*
 * Builds and starts a config request using the token read from the shared reference. The request
 * runs on the IO scheduler and results arrive on ResultScheduler. Items go to ConfigResultHandler,
 * errors go to ThrowableReporter, and the subscription is stored on SessionManager.
 */
package app.config.online

import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class ConfigFetchLambda(private val resultRef: Ref.ObjectRef<String?>) {
    
     fun invoke() {
        var token = resultRef.element
        // RefConsumer and ConfigResultHandler share this one holder, so both see the same slot,
        // which starts null.
        val disposable = Ref.ObjectRef<Job?>()
        disposable.element = null
        
        // Fetch config from API
        if (SessionManager.baseUrl.isEmpty()) return
        val api = SessionManager.apiLazy.value
        val configObservable = (api as AppApi).fetchConfig(token)
            .map(RefConsumer(disposable))
            .doOnSubscribe(ConfigLogConsumer)

        // Per-item side effect, work on IO, results on the result scheduler
        val startScheduler = SchedulerSource.instance
        
        val observable = configObservable
            .doOnNext(startScheduler)
            .subscribeOn(Schedulers.io())
            .observeOn(ResultScheduler.instance)
            
        // Subscribe and keep the subscription
        val resultRef = ThrowableReporter
        val dispose = ConfigResultHandler(disposable)
        
        SessionManager.refreshJob = observable.subscribeBy(onError = resultRef, onNext = dispose)
    }
    

}
