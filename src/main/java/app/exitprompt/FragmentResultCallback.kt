package app.exitprompt

import androidx.fragment.app.Fragment
import app.model2.PairConsumer
import kotlin.coroutines.Continuation

/**
 * Callback trả về kết quả từ Fragment — resume coroutine
 * invoke(f1=fragment, f2=kết quả Boolean)
 */
class FragmentResultCallback<T, O>(
    private val continuation: Continuation<Boolean>,
) : PairConsumer<T, O> {

    override fun accept(f1: T, f2: O) {
        val fragment = f1 as Fragment
        val adsDidLoad = f2 as Boolean
        continuation.resumeWith(
            Result.success(adsDidLoad)
        )
    }
}
