package app.gallery.ui

import android.os.Bundle
import android.view.View
import app.data.item.Item
import app.lottie.codec.Base64Decoder
import app.router.launcher.Router
import app.ui.base.BaseRecyclerAdapter
import core.strings.StringDecoder

/**
 * Opens a route for the clicked item, passing it along in a bundle.
 */
class ItemClickNavigator(
        val item: GalleryItem
) : BaseRecyclerAdapter.OnItemClickListener<Item> {

    override fun onItemClick(view: View, pos: Int, item: Item) {
        val args = Bundle()
        args.putParcelable(StringDecoder.decode(byteArrayOf(), 142), item)
        args.putString(Base64Decoder.decodeBase64(byteArrayOf(), 208), GalleryItem.updatedAt(this.item))

        Router.instance().path(Base64Decoder.decodeBase64(byteArrayOf(), 6))
                .withBundle(StringDecoder.decode(byteArrayOf(), 225), args).navigation()
    }
}
