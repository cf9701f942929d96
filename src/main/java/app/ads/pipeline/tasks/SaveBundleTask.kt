/*
 * Wraps a Bundle in a Runnable that hands it to PresentDialogHelper.presentDialog on the main
 * thread.
 */
package app.ads.pipeline.tasks

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SaveBundleTask(@JvmField val bundle: Bundle) : kotlinx.coroutines.Runnable {


    override fun run() {
        // run() returns at once, and presentDialog runs later in a main-thread coroutine.
        GlobalScope.launch(Dispatchers.Main) {
            PresentDialogHelper.presentDialog(bundle)
        }
    }
}
