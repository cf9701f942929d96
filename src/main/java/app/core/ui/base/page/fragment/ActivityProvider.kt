package app.core.ui.base.page.fragment

import androidx.fragment.app.FragmentActivity
import app.core.resources.ResourceValue

/** Gives the context of the activity a page was made in. */
fun interface ActivityProvider : ResourceValue

fun FragmentActivity.toActivityProvider(): ActivityProvider = ActivityProvider { this }
