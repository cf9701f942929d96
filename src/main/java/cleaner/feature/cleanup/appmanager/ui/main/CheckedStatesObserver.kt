/*
 * Shows each emitted string in the host's sizeText; a null value leaves the TextView empty.
 */
package cleaner.feature.cleanup.appmanager.ui.main

import androidx.lifecycle.Observer
import app.manager.AppManagerActivity

class CheckedStatesObserver(private val host: AppManagerActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        host.sizeText.text = value
    }
}
