/*
 * Callbacks for a media item's lifecycle, binding with an AdRequest, visibility and selection;
 * onPrepare and onStart have empty defaults, so implementers need not override them.
 */
package app.ui.screen.host.model

import ad.slot.model.support.AdRequest
import android.content.Context

interface MediaItemListener {
    fun onPrepare() {}
    fun onCreate()
    fun onBind(context: Context, request: AdRequest)
    fun onStart() {}
    fun onAttach(context: Context, request: AdRequest)
    fun onResume()
    fun onVisibilityChanged(visible: Boolean)
    fun onDetach(context: Context, request: AdRequest)
    fun onDestroy()
    fun onSelect(context: Context, item: MediaItem)
    fun onDeselect(context: Context, item: MediaItem)
}
