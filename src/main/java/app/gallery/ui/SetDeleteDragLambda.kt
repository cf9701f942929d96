/*
 * Function object that switches the gallery's drag mode to DELETE, writing only when the mode
 * differs.
 */
package app.gallery.ui

import screen.gallery.home.GalleryActivity as TextViewHolder

class SetDeleteDragLambda(val gallery: TextViewHolder) : () -> Unit {
    override fun invoke() {
        if (gallery.drag != TextViewHolder.GalleryDrag.DELETE) {
            gallery.drag = TextViewHolder.GalleryDrag.DELETE
        }
    }
}
