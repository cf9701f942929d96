/*
 * Disables and dims the clean and select-all buttons while the observed list is empty, and
 * restores them otherwise.
 */
package app.batch.select

import androidx.lifecycle.Observer
import com.vellafen.module.cyleLor.VideoCleanFragment

/**
 * 视频列表为空时禁用清理与全选按钮
 */
class VideoListEmptyObserver<T>(
    val fragment: VideoCleanFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        if ((t as List<*>).isEmpty()) {
            fragment.mBinding.cleanButton.isClickable = false
            // Half alpha gives the visible disabled look, since isClickable alone changes nothing
            // on screen.
            fragment.mBinding.cleanButton.alpha = 0.5f
            fragment.mBinding.selectAllButton.isClickable = false
            fragment.mBinding.selectAllButton.alpha = 0.5f
        } else {
            // Any non-empty list re-enables both buttons, so their state follows every change.
            fragment.mBinding.cleanButton.isClickable = true
            fragment.mBinding.cleanButton.alpha = 1f
            fragment.mBinding.selectAllButton.isClickable = true
            fragment.mBinding.selectAllButton.alpha = 1f
        }
    }
}
