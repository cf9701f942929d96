/*
 * When focus changes and the host's search field holds focus, animates an integer from 120dp to
 * 333dp in pixels over 400 ms. Each value goes to a WidthAnimatorListener built on the host. At
 * the end, the middle layout and search button are hidden and the close button is shown.
 */
package app.appmanager.size.ui

import android.animation.ValueAnimator
import android.view.View
import app.base.di.component.core.holder.AppComponentHolder
import app.util.display.metrics.DisplayUtils
import app.manager.AppManagerActivity

class ExpandOnFocusListener(
  val host: AppManagerActivity
) : View.OnFocusChangeListener {

  override fun onFocusChange(v: View?, hasFocus: Boolean) {
    // The test reads the host's search field, not v or hasFocus, so nothing happens unless that
    // field is focused.
    if (host.searchEdit.isFocused) {
      val endAction = {
        host.middleLayout.visibility = View.GONE
        host.searchButton.visibility = View.GONE
        host.searchCloseButton.visibility = View.VISIBLE
      }

      // Animate from 120dp to 333dp (converted to px), then swap the search views
      val animator = ValueAnimator.ofInt(
        (DisplayUtils.getDisplayMetrics(byteArrayOf(), 40,
          AppComponentHolder.baseAppComponent.context().resources).density * 120.0f + 0.5f).toInt(),
        (DisplayUtils.getDisplayMetrics(byteArrayOf(), 40,
          AppComponentHolder.baseAppComponent.context().resources).density * 333.0f + 0.5f).toInt()
      )
      // setDuration returns the same animator, so the listeners below attach to the one that is
      // started; at density 2.0 the range is 240 to 666 px, with the +0.5 rounding to nearest.
      val durationAnimator = animator.setDuration(400L)
      durationAnimator.addUpdateListener(WidthAnimatorListener(host))
      durationAnimator.addListener(
        ExpandEndListener(endAction)
      )
      animator.start()
    }
  }
}
