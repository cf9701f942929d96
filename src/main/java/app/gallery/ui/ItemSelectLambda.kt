package app.gallery.ui

import widget.text.TextViewHolder

class ItemSelectLambda(val activity: TextViewHolder) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val item = activity.galleryItems[index]
        TextViewHolder.selectItem(activity, item)
    }
}
