package app.cleanup.gallery

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.gallery.ui.PreviewPageInfoCoroutine
import gallery.ui.preview.PreviewActivity
import kotlinx.coroutines.launch

/** Keeps the current page and its number and size line up to date. */
class PageChangeCallback(val activity: PreviewActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.currentIndex = position
        activity.lifecycleScope.launch { PreviewPageInfoCoroutine(activity).run() }
    }
}
