/*
 * Acts as the lazy initializer for the fragment's adapter, building a MultiTypeAdapter with a
 * TaskSceneAdapter registered.
 */
package app.scenes.task.ui

import app.cache.dao.Command
import app.scene.adapter.TaskSceneAdapter
import com.drakeet.multitype.MultiTypeAdapter

class TaskViewModelInitializer : () -> MultiTypeAdapter {
    companion object {
        val instance = TaskViewModelInitializer()
    }

    override fun invoke(): MultiTypeAdapter {
        val adapter = MultiTypeAdapter()
        adapter.register(TaskSceneAdapter())
        return adapter
    }
}
