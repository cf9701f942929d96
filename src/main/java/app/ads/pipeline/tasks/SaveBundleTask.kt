package app.ads.pipeline.tasks

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import oO0.ooOOO0O0.oO0Oo000

class SaveBundleTask(@JvmField val bundle: Bundle) : kotlinx.coroutines.Runnable {


    override fun run() {
        oO0Oo000.launch(Dispatchers.Main) {
            PresentDialogHelper.presentDialog(bundle)
        }
    }
}
