/*
 * Holds a syncState LiveData that SyncDataJob fills with the debug flag.
 */
package app.console.state

import app.core.dialog.ClickableDialog
import androidx.lifecycle.MutableLiveData

class ConsoleViewModel : ClickableDialog() {
    val syncState: MutableLiveData<Boolean> = MutableLiveData()
}
