package app.feature.scene.notify.core.scenes

import app.ad.load.impl.AdManager
import app.feature.scene.notify.data.model.entity.SceneEntity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Opens the ad of a clicked scene card, one at a time. */
object SceneOpener {
    val TAG: String = SceneOpener::class.java.simpleName

    val opening = AtomicBoolean(false)

    var job: Job? = null
}

/** Loads the ad [adName] of [scene], then lets the next scene open. */
fun OpenSceneTask(adName: String, scene: SceneEntity): suspend CoroutineScope.() -> Unit = {
    try {
        AdManager.getInstance().preload(adName)
    } finally {
        SceneOpener.opening.set(false)
    }
}
