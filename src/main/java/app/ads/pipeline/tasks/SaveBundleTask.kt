package app.ads.pipeline.tasks

import android.os.Bundle
import kotlinx.coroutines.launch
import oO0.ooOOO0O0.o0O0o000
import oO0.ooOOO0O0.oO0Oo000

class SaveBundleTask(@JvmField val bundle: Bundle) : kotlinx.coroutines.Runnable {


    override fun run() {
        oO0Oo000.launch(o0O0o000.ooOOO0O0_4) {
            PresentDialogHelper.presentDialog(bundle)
        }
    }
}
