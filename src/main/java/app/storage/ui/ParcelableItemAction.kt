package app.storage.ui

import android.os.Parcelable
import com.alibaba.android.arouter.facade.Postcard
import oOOoOoO0.oOOO0oO0.ooOoooO_2

/** Hands the item to the page a route opens, under the key the detail page reads. */
class ParcelableItemAction(private val item: Parcelable) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withParcelable(ooOoooO_2.o0oOo0O0(byteArrayOf(), 243), item)
    }
}
