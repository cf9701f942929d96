package app.gallery.ui

import widget.text.TextViewHolder

class SetDeleteDragLambda(val gallery: TextViewHolder) : () -> Unit {
    override fun invoke() {
        if (gallery.drag != TextViewHolder.GalleryDrag.DELETE) {
            gallery.drag = TextViewHolder.GalleryDrag.DELETE
        }
    }
}
