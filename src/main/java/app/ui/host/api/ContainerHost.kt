package app.ui.host.api

import android.app.Activity
import android.view.View

/** Where an ad view is put: the page it belongs to and the swap of its content. */
interface ContainerHost {
    fun getActivity(): Activity?

    fun replaceView(view: View?, adName: String)
}
