/*
 * Dims the two action texts of an ImgCleanFragment and makes them unclickable while the observed
 * list is empty, and restores them once it has items.
 */
package app.batch.select

import android.widget.TextView
import androidx.lifecycle.Observer

/**
 * 状态监听处理类
 */
class EmptyStateObserver2<T>(val owner: ImgCleanFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // The value is cast to a List, so a null or non-list value throws; empty gives alpha 0.5,
        // otherwise alpha 1.0.
        if ((it as List<T>).isEmpty()) {
            ImgCleanFragment.getBinding(owner).firstActionText.apply {
                isClickable = false
                alpha = 0.5f
            }
            ImgCleanFragment.getBinding(owner).secondActionText.apply {
                isClickable = false
                alpha = 0.5f
            }

        } else {
            ImgCleanFragment.getBinding(owner).firstActionText.apply {
                isClickable = true
                alpha = 1.0f
            }
            ImgCleanFragment.getBinding(owner).secondActionText.apply {
                isClickable = true
                alpha = 1.0f
            }
        }
    }
}
