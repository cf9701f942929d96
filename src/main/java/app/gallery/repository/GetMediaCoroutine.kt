/*
 * Holds one page request (bucket, page index, page size and an optional query) and, when invoked
 * like a function, passes it unchanged to the repository's media load.
 */
package app.gallery.repository

import android.content.Context

class GetMediaCoroutine(
        private val viewModel: GalleryViewModel,
        private val context: Context,
        private val bucketId: String,
        private val pageIndex: Int,
        private val pageSize: Int,
        private val query: String?
) {

    suspend operator fun invoke() {
        viewModel.repository.getMediaData(context, bucketId, pageIndex, pageSize, query)
    }

}
