/*
 * Shows or hides the fragment's included layout for each Boolean value, with the decision made by
 * StringBuilderHelper.matches.
 */
package app.scenes.wifiap.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.lottie.helper.StringBuilderHelper
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment

class VisibilityObserver<T>(val fragment: WifiApFragment) : Observer<Boolean?> {
    override fun onChanged(b: Boolean?) {
        if (StringBuilderHelper.matches(byteArrayOf(),233,b)){
            // Making the text visible here lets a later non-matching value find it VISIBLE and
            // hide the root.
            fragment.binding.includeLayout.textView.visibility =TextView.VISIBLE
            fragment.binding.includeLayout.root.visibility = View.VISIBLE
        }else{
            // Hide the whole included layout only while its text is shown
            if(fragment.binding.includeLayout.textView.visibility == TextView.VISIBLE){
                 // INVISIBLE keeps the layout's space, so surrounding views do not shift.
                 fragment.binding.includeLayout.root.visibility = View.INVISIBLE
            }
        }
    }
}
