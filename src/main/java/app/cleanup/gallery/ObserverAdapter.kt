package app.cleanup.gallery

import androidx.lifecycle.Observer
import app.data.item.Item
import gallery.ui.preview.PreviewActivity

/** Shows the recycled items as pages, opening on the item the preview was started for. */
class ObserverAdapter(val activity: PreviewActivity) : Observer<List<Item>> {
    override fun onChanged(value: List<Item>) {
        activity.items = value.toMutableList()
        activity.adapter.items = activity.items
        activity.adapter.notifyDataSetChanged()
        activity.currentIndex = activity.items.indexOf(activity.item).coerceAtLeast(0)
        activity.binding.viewPager.setCurrentItem(activity.currentIndex, false)
    }
}
