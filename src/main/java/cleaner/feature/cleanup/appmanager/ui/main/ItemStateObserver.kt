/*
 * A single shared observer of an Int-to-Boolean map whose onChanged takes no action.
 */
package cleaner.feature.cleanup.appmanager.ui.main

import androidx.lifecycle.Observer

object ItemStateObserver : Observer<MutableMap<Int, Boolean>> {
    override fun onChanged(value: MutableMap<Int, Boolean>) {
    }
}
