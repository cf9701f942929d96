/*
 * Serializes the list to JSON with Gson and writes it to the lazily created disk store under the
 * shared tag. It then emits the list's size once and completes.
 */
package app.di.factories

import data.json.gson.GsonProvider
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.plugins.RxJavaPlugins

// Stores the list as JSON under the service tag, then emits the list's size.
class ListSizeSaver<T>(@JvmField val items: List<T>) : ObservableOnSubscribe<Int> {

    override fun subscribe(emitter: ObservableEmitter<Int>) {
        try {
            val disk = AppServices.diskKvLazy.value
            val tag = AppServices.tag
            val json = GsonProvider.gson().toJson(items)
            disk.put(tag, json)
            if (!emitter.isDisposed) {
                emitter.onNext(items.size)
                emitter.onComplete()
            }
        } catch (e: Exception) {
            // A disposed emitter drops the error silently. If tryOnError returns false because it
            // could not deliver, the error goes to the global Rx handler.
            if (!emitter.isDisposed && !emitter.tryOnError(e)) {
                RxJavaPlugins.onError(e)
            }
        }
    }
}
