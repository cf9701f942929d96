package app.console.state

import android.widget.CompoundButton
import app.base.store.kv.putBool
import app.console.settings.ConsoleSettings

/**
 * Passes the checked state of a switch on to a console setting.
 */
object FeedPresenter : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        ConsoleSettings.valueKeyName.putBool(isChecked)
    }

}
