/*
 * Closes the search: empties and unfocuses the field, then swaps the close button for the search
 * button and shows middleLayout.
 */
package cleaner.feature.cleanup.appmanager.ui.main

import android.view.View
import app.manager.AppManagerActivity

class SearchCloseListener(private val host: AppManagerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Setting empty text fires any TextWatcher on the field, so SearchTextWatcher, if
        // attached, resets the subtitle to "".
        host.searchEdit.setText("")
        host.searchEdit.clearFocus()
        host.searchCloseButton.visibility = View.GONE
        host.searchButton.visibility = View.VISIBLE
        host.middleLayout.visibility = View.VISIBLE
    }
}
