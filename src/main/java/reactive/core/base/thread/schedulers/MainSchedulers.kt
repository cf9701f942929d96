/*
 * Returns RxJava's Android main-thread scheduler, for observeOn when results must reach views.
 */
package reactive.core.base.thread.schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

object MainSchedulers {

    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
