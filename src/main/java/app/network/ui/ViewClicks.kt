package app.network.ui

import android.view.View

// Handles the first click and ignores further ones within 500 ms
fun View.debounceClicks(action: (View) -> Unit) = ClickDebouncer.debounceClicks(this, action)
