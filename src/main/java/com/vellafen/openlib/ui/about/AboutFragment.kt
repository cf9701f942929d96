package com.vellafen.openlib.ui.about

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The About page; its work runs in [scope] while the page lives. */
open class AboutFragment : Fragment() {
    val scope: CoroutineScope get() = lifecycleScope
}
