package app.game.push.module.style.plaque.vm

import androidx.lifecycle.ViewModel
import app.data.EventBroadcaster
import app.game.push.module.style.plaque.model.PlaqueConfig

/** The interstitial sequence's config, the step it is at, and its events. */
class PlaqueViewModel : ViewModel() {

    lateinit var config: PlaqueConfig

    private var step: Int = 1

    fun setStep(step: Int) {
        this.step = step
    }

    fun track(event: String) {
        EventBroadcaster.broadcast(event, config.params)
    }
}
