/*
 * Reselects the handler's item in its gallery through the activity's static selectItem.
 */
package app.gallery.ui

import screen.gallery.home.GalleryActivity as TextViewHolder

class RefreshLambda(val holder: RemoveStatusHandler) : () -> Unit {
    override fun invoke() {
        TextViewHolder.selectItem(holder.gallery, holder.item)
    }
}
