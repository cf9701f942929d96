/*
 * Sets the fragment's header visibility whenever the observed value changes.
 */
package app.cooldown.viewmodel

import androidx.lifecycle.Observer
import app.util.checks.BooleanMatcher

class CoolDownVisibilityObserver<T>(private val owner: CoolDownFragment) : Observer<T> {
  override fun onChanged(value: T) {
    if (BooleanMatcher.matches(byteArrayOf(), 70, value as Boolean?)) {
      // 0 is View.VISIBLE.
      owner.mBinding.header.tip.visibility = 0
      owner.mBinding.header.root.visibility = 0
    } else {
      // The header root becomes INVISIBLE (4) only while the tip is visible; otherwise it stays
      // unchanged.
      if (owner.mBinding.header.tip.visibility == 0) {
        owner.mBinding.header.root.visibility = 4
      }
    }
  }
}
