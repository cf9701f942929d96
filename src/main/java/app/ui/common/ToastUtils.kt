/*
 * Shows a short centered toast built from the base_black_toast layout; showOnMainThread reposts
 * that work to the main looper for callers on other threads.
 */
package app.ui.common

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.R
import app.context.AppContexts

object ToastUtils {
    @JvmStatic
    fun show(message: CharSequence?) {

        // A null message shows nothing, while an empty one still shows an empty toast.
        if (message != null) {
            val toast = Toast(AppContexts.getApplicationContext2())
            val view =
                LayoutInflater.from(AppContexts.getApplicationContext2())
                    .inflate(
                        R.layout.base_black_toast,
                        null,
                    )
            (view as TextView).text = message
            toast.view = view
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    @JvmStatic
    fun showOnMainThread(message: CharSequence?) {
        mainHandler.value.post {
            show(message)
        }
    }

    /**
     * Built on the first showOnMainThread call, so the main-looper Handler exists only when
     * needed.
     */
    private val mainHandler = lazy() {
        Handler(Looper.getMainLooper())
    }
}
