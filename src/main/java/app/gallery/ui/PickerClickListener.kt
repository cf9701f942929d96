/*
 * On click, saves a draft setting and reports an event, then shows the activity's page launcher,
 * if it has one, under a decoded tag.
 */
package app.gallery.ui

import android.view.View
import androidx.strings.StringDecoder
import app.data.EventBroadcaster
import app.settings.SettingsWriter
import app.lottie.codec.Base64Decoder
import screen.gallery.home.GalleryActivity as TextViewHolder

class PickerClickListener(val activity: TextViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val key = Base64Decoder.decode(byteArrayOf(), 9)
        SettingsWriter.saveDraft(key)
        EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 227))

        // When pageLauncher is null, the click only saves and reports, and shows nothing.
        if (activity.pageLauncher != null) {
            activity.pageLauncher!!.show(activity.supportFragmentManager, Base64Decoder.decode(byteArrayOf(), 141))
        }
    }
}
