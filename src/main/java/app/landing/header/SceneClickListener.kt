/*
 * Click handler that opens the given scene through ScenesManager, using the fragment's context.
 */
package app.landing.header

import android.view.View
import app.scene.analytics.EventTracker
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class SceneClickListener : View.OnClickListener {
    val fragment: LandingHeaderReportFragment
    val sceneId: Int?

    constructor(fragment: LandingHeaderReportFragment, sceneId: Int?) {
        this.fragment = fragment
        this.sceneId = sceneId
    }

    override fun onClick(v: View?) {
        // Scene 19 alone also sends the default tracking event, before the scene opens.
        if (sceneId != null && sceneId == 19) {
            EventTracker.sendDefaultEvent()
        }
        // A null sceneId makes the click do nothing.
        if (sceneId != null) {
            ScenesManager.getInstance()
                .openScene(fragment.requireContext(), sceneId)
        }
    }
}
