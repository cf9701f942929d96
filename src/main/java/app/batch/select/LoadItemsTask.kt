package app.batch.select

import app.selection.SelectionStore
import gallery.removal.GalleryRemover

class LoadItemsTask(private val fragment: ImgCleanFragment) : Runnable {
    override fun run() {

        try {
            val mediaList = SelectionStore.getInstance().selected
            val list = ArrayList<Any?>()
            list.addAll(mediaList)
            val removeSelectionRequest = GalleryRemover()
                val fragment = this.fragment
                fragment.removeSelectionRequest = removeSelectionRequest

                val fragment2 = fragment
                val request = fragment2.removeSelectionRequest
                if (request != null) {
                    val requireActivity = fragment2.requireActivity()
                    request.processRequest(requireActivity, list, ItemsCallback(this, list))
                }

        } catch (e: Exception) {
            // failures while loading the selection are ignored
        }


    }
}
