/*
 * Refreshes a fragment's list screen whenever the observed value changes, reading the current item
 * from the holder's own model rather than from the value passed in. Its items are copied into the
 * holder. When there are none, a page-show event is logged and the title and icon are set
 * according to the holder's type. The three container views are then switched between two
 * visibility states depending on whether items exist. Finally the holder's filter is reapplied
 * with the first selected id.
 */
package app.batch.select

import android.view.View
import app.cleaner.base.context.AppContext
import app.tracking2.EventLogger
import app.model2.ListItem
import app.cleaner.ui.R
import app.common.util.text.codec.ByteStringDecoder
import support.observe.ValueObserver
import support.text.StringDecoder

class ModelChangeObserver<T>(private val adapterHolder: CyleLorFragment) :
    ValueObserver<ListItem> {

    /**
     * The value argument is not read. If the model has no item, items becomes null.
     */
    override fun onChanged(value: ListItem) {
        val listItem = adapterHolder.mModel.item
        adapterHolder.items = listItem?.items
        // isNullOrEmpty treats a null list (no model item) and an empty list the same way.
        if (adapterHolder.items.isNullOrEmpty()) {
            // No items: log the page and show the header matching the media type
            when (adapterHolder.type) {
                // Type is matched against two decoded values. If it matches neither, no event is
                // logged and the title and icon keep what they showed before.
                ByteStringDecoder.decodeBase64(byteArrayOf(), 91) -> {
                    // This uses the same position split as the click listener: 2, 4 and any other
                    // value each supply a different second argument.
                    val position = adapterHolder.mModel.position
                    if (position != 2) {
                        if (position != 4) {
                            EventLogger.logPageShow(
                                StringDecoder.decodeBytes(
                                    byteArrayOf(), 112
                                ),
                                ByteStringDecoder.decodeBase64(byteArrayOf(), 67)
                            )
                        } else {
                            EventLogger.logPageShow(
                                StringDecoder.decodeBytes(
                                    byteArrayOf(), 112
                                ),
                                StringDecoder.decodeBytes(byteArrayOf(), 3)
                            )
                        }
                    } else {
                        EventLogger.logPageShow(
                            StringDecoder.decodeBytes(byteArrayOf(), 112),
                            ByteStringDecoder.decodeBase64(byteArrayOf(), 125)
                        )
                    }
                    adapterHolder.mBinding.titleView.setText(
                        ByteStringDecoder.decodeBase64(byteArrayOf(), 82)
                    )
                    // The drawable is loaded through app-wide resources with a null theme, so
                    // theme attributes inside it are not resolved.
                    adapterHolder.mBinding.iconView.background =
                        AppContext.getResources2().getDrawable(
                                R.drawable.cleanup_images_recycle_empty,
                                null
                            )
                }

                // This branch mirrors the first one, with its own page name, title text and the
                // video empty drawable.
                StringDecoder.decodeBytes(byteArrayOf(), 188) -> {
                    val position = adapterHolder.mModel.position
                    if (position != 2) {
                        if (position != 4) {
                            EventLogger.logPageShow(
                                StringDecoder.decodeBytes(
                                    byteArrayOf(), 140
                                ),
                                ByteStringDecoder.decodeBase64(byteArrayOf(), 67)
                            )
                        } else {
                            EventLogger.logPageShow(
                                StringDecoder.decodeBytes(
                                    byteArrayOf(), 140
                                ),
                                StringDecoder.decodeBytes(byteArrayOf(), 3)
                            )
                        }
                    } else {
                        EventLogger.logPageShow(
                            StringDecoder.decodeBytes(byteArrayOf(), 140),
                            ByteStringDecoder.decodeBase64(byteArrayOf(), 125)
                        )
                    }
                    adapterHolder.mBinding.titleView.setText(
                        StringDecoder.decodeBytes(byteArrayOf(), 43)
                    )
                    adapterHolder.mBinding.iconView.background =
                        AppContext.getResources2().getDrawable(
                                R.drawable.cleanup_video_recycle_empty,
                                null
                            )
                }
            }

            // Visibility is set after the when, so it applies whether or not the type matched.
            // With no items, contentView is shown and emptyView and footerView are hidden; the
            // else branch inverts all three.
            adapterHolder.mBinding.contentView.visibility = View.VISIBLE
            adapterHolder.mBinding.emptyView.visibility = View.GONE
            adapterHolder.mBinding.footerView.visibility = View.GONE

        } else {
            adapterHolder.mBinding.contentView.visibility = View.GONE
            adapterHolder.mBinding.emptyView.visibility = View.VISIBLE
            adapterHolder.mBinding.footerView.visibility = View.VISIBLE
        }

        // The filter is reapplied on every change using the first selected id. selectedIds must
        // have at least one element, and that element must be a Number, or the index or the cast
        // throws.
        CyleLorFragment.applyFilter(
            adapterHolder,
            (adapterHolder.selectedIds[0] as Number).toInt()
        )
    }
}
