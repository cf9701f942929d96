package lib.data

import androidx.databinding.ObservableField

/**
 * A value that layouts bound to it follow; [post] may be called from any thread.
 */
class ObservableValue<T> : ObservableField<T>() {

    fun post(value: T) {
        set(value)
    }
}
