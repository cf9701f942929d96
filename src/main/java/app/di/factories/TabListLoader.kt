package app.di.factories

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

object TabListLoader : (List<PostInfo>) -> Unit {
    override fun invoke(posts: List<PostInfo>) {
        if (posts.isNotEmpty()) {
            val queue = AppServices.pendingBatches
            synchronized(queue) {
                queue.add(posts)
                if (posts.isNotEmpty()) {
                    val task = ListSizeSaver(posts)
                    val observable = Observable.create(task)
                        .subscribeOn(Schedulers.io())
                    oO00OoOO.ooOOO0O0.ooOOO0O0.ooO0Ooo0.ooOOO0O0.OO00o(observable, null, null, IntLogger, 3)
                }
            }
        }
    }
}
