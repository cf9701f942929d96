/*
 * Wraps a view's click stream with RxBinding so each handler runs for the first click, and clicks
 * arriving within the next 500 ms are dropped.
 */
package app.network.ui

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

object ClickDebouncer {
    // Handles the first click and ignores further ones within 500 ms
    @JvmStatic
    fun debounceClicks(view: View, callback: (View) -> Unit) {
        view.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            callback.invoke(view)
        }
    }

    /**
     * Applies the same 500 ms throttling as debounceClicks, but passes the view to a
     * View.OnClickListener.
     */
    @JvmStatic
    fun setDebouncedClickListener(view: View, listener: View.OnClickListener) {
        view.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            listener.onClick(view)
        }
    }
}
