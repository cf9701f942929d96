/*
 * While ChildFragment.VIDEO is null, each result runs the fragment's pending callback only when it
 * equals -1, then clears it so it fires once.
 */
package app.batch.select

import androidx.lifecycle.Observer
import app.model3.ResultHolder
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment

internal class VideoCleanObserver<T> constructor(
    private val fragment: VideoCleanFragment,
) : Observer<T> {
    override fun onChanged(res: T) {
        // Any value that is not a ResultHolder makes this cast throw.
        val resultHolder = res as ResultHolder
        if (ChildFragment.VIDEO == null) {
            if (resultHolder.result == -1) {
                fragment.uiEventHolder?.invoke()
            }
            fragment.uiEventHolder = null
            return
        }
    }
}
