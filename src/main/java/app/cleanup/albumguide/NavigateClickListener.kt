/*
 * On click, navigates to a route built from a decoded value, then finishes the activity hosting
 * the dialog.
 */
package app.cleanup.albumguide

import android.view.View
import app.lottie.codec.Base64Decoder
import app.router.core.impl.launcher.Router

class NavigateClickListener(val fragment: AlbumGuideDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        Router.getInstance().build(Base64Decoder.decode(byteArrayOf(), 121)).navigation()
        fragment.requireActivity().finish()
    }

}
