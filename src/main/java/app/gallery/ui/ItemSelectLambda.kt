/*
 * Turns a list position into the activity's gallery item and passes it to the static selectItem.
 */
package app.gallery.ui

import screen.gallery.home.GalleryActivity as TextViewHolder

class ItemSelectLambda(val activity: TextViewHolder) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val item = activity.galleryItems[index]
        TextViewHolder.selectItem(activity, item)
    }
}
