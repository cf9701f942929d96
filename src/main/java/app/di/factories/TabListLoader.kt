/*
 * Takes a freshly loaded post list and ignores it if empty. Otherwise it queues the list in
 * AppServices.pendingBatches under that queue's lock, then starts a ListSizeSaver task on the IO
 * scheduler and logs its emissions through IntLogger.
 */
package app.di.factories

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

object TabListLoader : (List<PostInfo>) -> Unit {
    override fun invoke(posts: List<PostInfo>) {
        if (posts.isNotEmpty()) {
            val queue = AppServices.pendingBatches
            // Locking on the shared queue serialises this add with other code synchronised on
            // pendingBatches; the subscription is only started here, and its work runs later on an
            // IO thread outside the lock.
            synchronized(queue) {
                queue.add(posts)
                if (posts.isNotEmpty()) {
                    val task = ListSizeSaver(posts)
                    val observable = Observable.create(task)
                        .subscribeOn(Schedulers.io())
                    observable.subscribeBy(onNext = IntLogger)
                }
            }
        }
    }
}
