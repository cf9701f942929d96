package app.cooldown.viewmodel

import androidx.lifecycle.Observer
import app.util.checks.BooleanMatcher

class CoolDownVisibilityObserver<T>(private val owner: CoolDownFragment) : Observer<T> {
  override fun onChanged(value: T) {
    if (BooleanMatcher.matches(byteArrayOf(), 70, value as Boolean?)) {
      owner.binding.header.tip.visibility = 0
    } else {
      if (owner.binding.header.tip.visibility == 0) {
        owner.binding.header.root.visibility = 4
      }
    }
  }
}
