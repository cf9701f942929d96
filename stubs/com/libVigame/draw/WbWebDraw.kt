// Stand-in for the vigame H5 game SDK's WbWebDraw (com.libVigame.draw), which no registry serves.
// No game server is reachable: the page it opens holds an empty web view in its container, no game
// is loaded, so no callback is ever made; ad results handed back are dropped.
package com.libVigame.draw

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.vellafen.vest.blue47wifi.R

class WbWebDraw(private val activity: Activity) {

    /** The game page's calls into the app. */
    interface ooOOO0O0 {
        fun o000O(adName: String?)
        fun ooO0Ooo0(url: String?)
        fun o0OOo00(placementId: String?, left: Int, top: Int, width: Int, height: Int)
        fun ooOOO0O0(event: String?, params: Map<String, String>?)
        fun ooOoooO(placementId: String?): Boolean
        fun o000ooOO()
    }

    private var listener: ooOOO0O0? = null

    fun openWebDraw(activity: Activity, landscape: Boolean, listener: ooOOO0O0) {
        this.listener = listener
        val container = FrameLayout(activity).apply { id = R.id.webViewContainer }
        container.addView(WebView(activity).apply { id = R.id.draw }, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        activity.setContentView(container)
    }

    fun returnAdResult(adType: String, code: Int, placementId: String) {}
}
