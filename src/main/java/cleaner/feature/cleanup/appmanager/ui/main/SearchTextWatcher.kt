/*
 * Pushes the search field's text into the view model's subtitle after each edit; only
 * afterTextChanged acts.
 */
package cleaner.feature.cleanup.appmanager.ui.main

import android.text.Editable
import android.text.TextWatcher
import app.manager.AppManagerActivity

class SearchTextWatcher(private val host: AppManagerActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes "", so subtitle gets no null from here.
        host.viewModel.subtitle.value = s?.toString() ?: ""
    }
}
