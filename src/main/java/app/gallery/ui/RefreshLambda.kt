package app.gallery.ui

import widget.text.TextViewHolder

class RefreshLambda(val holder: RemoveStatusHandler) : () -> Unit {
    override fun invoke() {
        TextViewHolder.selectItem(holder.gallery, holder.item)
    }
}
