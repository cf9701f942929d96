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
            fragment.binding.cleanButton.isClickable = false
            fragment.binding.cleanButton.alpha = 0.5f
            fragment.binding.selectAllButton.isClickable = false
            fragment.binding.selectAllButton.alpha = 0.5f
        } else {
            fragment.binding.cleanButton.isClickable = true
            fragment.binding.cleanButton.alpha = 1f
            fragment.binding.selectAllButton.isClickable = true
            fragment.binding.selectAllButton.alpha = 1f
        }
    }
}
