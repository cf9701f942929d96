/*
 * Holds the junk groups and turns them into the flat row list and total size that the detail
 * screen observes. The listeners change groups and options in place, then call updateState to
 * publish both LiveData values again.
 */
package app.scenes.ui.junk

import androidx.lifecycle.MutableLiveData
import app.config.model.SceneState
import app.lottie.codec.Base64Decoder
import app.model2.MediaItem
import app.ui.base.mvvm.BaseViewModel

class JunkDetailViewModel : BaseViewModel() {
    val itemsLiveData = MutableLiveData<List<Any>>()
    val totalSizeLiveData = MutableLiveData<Long>()
    //分组
    val junkGroups: MutableList<SceneState> by lazy{
        arrayListOf<SceneState>()
    }

    /**
     * 刷新数据
     */
    fun updateState() {
        // Example: group A is expanded with options of 10 (enabled) and 5 (disabled), and group B
        // is collapsed with 7 (enabled). This gives the rows [A, A's two options, B] and a total
        // of 17.
        var totalSize = 0L
        val list = mutableListOf<Any>()
        junkGroups.forEach { group ->
            list.add(group)
            group.items?.run {
                if (group.visible) {
                    list.addAll(this)
                }
                // Enabled options are counted whether or not their group is expanded.
                forEach { item ->
                    if (item.enabled){
                        totalSize += item.kind.duration
                    }
                }
            }
        }

        // This uses the LiveData value setter, so updateState must run on the main thread.
        itemsLiveData.value = list
        totalSizeLiveData.value = totalSize
    }

    /**
     * 求里面元素的 大小和
     */
    fun sumSize(subItems: List<MediaItem>) : Long{
        var sum = 0L
        // Returns 0 for an empty list.
        subItems.forEach { sum += it.end }
        return sum;
    }

    companion object {
        private val TAG: String = Base64Decoder.decodeBase64(byteArrayOf(), 164)
    }
}
