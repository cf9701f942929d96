package app.scale.guide

import androidx.lifecycle.LifecycleOwner
import com.mc.cpyr.guide.Guide

/**
 * A page that shows the text size guide; [guide] is the one it shows now.
 */
interface GuideController : LifecycleOwner {
    var guide: Guide?
}
