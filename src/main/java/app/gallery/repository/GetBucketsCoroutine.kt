/*
 * Wraps the repository's bucket load; invoke is not an operator, so callers must call it by name.
 */
package app.gallery.repository

import android.content.Context

class GetBucketsCoroutine(private val viewModel: GalleryViewModel, private val context: Context) {

      suspend fun invoke() {
          viewModel.repository.getBuckets(context)
      }
}
