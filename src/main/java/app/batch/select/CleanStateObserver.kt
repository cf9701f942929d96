/*
 * Reacts to any change of the observed value by reloading the fragment's documents from the model
 * entity. It then switches between the empty view and the list with its footer. On an empty list
 * it also logs a page show tagged with a label chosen from the position. In both cases it finally
 * regroups the documents, keyed by the first document id.
 */
package app.batch.select

import android.view.View
import app.tracking2.EventLogger
import app.lottie.codec.Base64Decoder
import androidx.lifecycle.Observer
import core.text.StringDecoder

class CleanStateObserver<T>(
    private val owner: DocumentSortFragment
) : Observer<T> {

    /**
     * The emitted value o is never read, so the observer works only as a trigger to re-read the
     * model state.
     */
    override fun onChanged(o: T) {
        owner.documents = owner.mModel.entity?.items
        // isNullOrEmpty counts a null entity, null items and an empty list alike as empty.
        if (owner.documents.isNullOrEmpty()) {
            // The label is only computed and logged on the empty path, because this when result
            // goes straight into also.
            when (owner.mModel.position) {
                2 -> Base64Decoder.decodeBase64(byteArrayOf(), 125)
                4 -> StringDecoder.decodeBytes(byteArrayOf(), 3)
                else -> Base64Decoder.decodeBase64(byteArrayOf(), 67)
            }.also {
                EventLogger.logPageShow(
                    Base64Decoder.decodeBase64(byteArrayOf(), 128),
                    it
                )
            }
            owner.mBinding.emptyView.visibility = View.VISIBLE
            owner.mBinding.listView.visibility = View.GONE
            owner.mBinding.footerView.visibility = View.GONE
        } else {
            owner.mBinding.emptyView.visibility = View.GONE
            owner.mBinding.listView.visibility = View.VISIBLE
            owner.mBinding.footerView.visibility = View.VISIBLE
        }

        // This runs in both branches, so regrouping happens even when the list is empty. If
        // documentIds has no elements, the call falls back to 0.
        owner.regroupDocuments(owner.documentIds.firstOrNull() ?: 0)
    }
}
