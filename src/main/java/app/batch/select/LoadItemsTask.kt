/*
 * Snapshots the current selection and hands it to a new GalleryRemover for removal through the
 * fragment's activity. The remover is stored on the fragment first, and ItemsCallback receives the
 * result.
 */
package app.batch.select

import app.model2.MediaItem
import app.selection.SelectionStore
import gallery.removal.GalleryRemover

class LoadItemsTask(val fragment: ImgCleanFragment) : Runnable {
    override fun run() {

        try {
            val mediaList = SelectionStore.instance.selected
            val list = ArrayList<MediaItem>()
            // Copies the selection into a new list, so the removal and the callback's iterator
            // work on a fixed snapshot.
            list.addAll(mediaList)
            val removeSelectionRequest = GalleryRemover()
                val fragment = this.fragment
                fragment.helper = removeSelectionRequest

                val fragment2 = fragment
                // The helper is read back from the fragment, so a null value there skips the
                // enqueue.
                val request = fragment2.helper
                if (request != null) {
                    val requireActivity = fragment2.requireActivity()
                    request.enqueue(requireActivity, list, ItemsCallback(this, list))
                }

        } catch (e: Exception) {
            // failures while loading the selection are ignored
        }


    }
}
