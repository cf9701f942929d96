/*
 * Handles a click on an Item by putting the item and the folderPath of the ImagePickFragment held
 * in item into a Bundle. It then asks Router to build a decoded route and navigate, with that
 * bundle nested under a decoded key.
 */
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
        val item: ImagePickFragment
) : BaseRecyclerAdapter.OnItemClickListener<Item> {

    override fun onItemClick(view: View, pos: Int, item: Item) {
        val args = Bundle()
        args.putParcelable(StringDecoder.decode(byteArrayOf(), 142), item)
        // Here this.item is the fragment passed to the constructor, not the clicked item
        // parameter.
        args.putString(Base64Decoder.decodeBase64(byteArrayOf(), 208), this.item.folderPath)

        val path = Base64Decoder.decodeBase64(byteArrayOf(), 6)
        // An empty decoded route ends the click silently, after the bundle has already been
        // filled.
        if (path.isEmpty()) return
        Router.getInstance().build(path)
                .withBundle(StringDecoder.decode(byteArrayOf(), 225), args).navigation()
    }
}
