package app.ui.renderer

import ad.slot.model.AdCreative
import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Creates the view that shows an ad.
 */
fun interface ViewFactory {

    fun createView(context: Context, parent: ViewGroup, ad: AdCreative): View
}
