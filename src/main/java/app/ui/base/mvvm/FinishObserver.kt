/*
 * Observer that finishes the given activity when StringBuilderDecoder.matches accepts the changed
 * value.
 */
package app.ui.base.mvvm

import androidx.lifecycle.Observer
import app.codec.text.decode.StringBuilderDecoder

class FinishObserver<T>(val activity: BaseMvvmActivity<*, *>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The cast throws for non-Boolean values; null passes.
        val v = value as Boolean?
        if (StringBuilderDecoder.matches(byteArrayOf(39, 83), 78, v)) {
            activity.finish()
        }
    }

}
