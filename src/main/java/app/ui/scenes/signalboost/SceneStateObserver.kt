package app.ui.scenes.signalboost

import android.view.View
import androidx.lifecycle.Observer
import app.scenes.databinding.SessionResult

/** Shows the info block while the scene's ad has not loaded, hides it once it has. */
class SceneStateObserver(private val owner: SignalBoostFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        (owner.mBinding as SessionResult).infoBlock.root.visibility = if (value == true) View.INVISIBLE else View.VISIBLE
    }
}
