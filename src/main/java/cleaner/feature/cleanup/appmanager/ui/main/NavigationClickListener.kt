/*
 * Any click finishes the host AppManagerActivity, closing the app manager screen.
 */
package cleaner.feature.cleanup.appmanager.ui.main

import android.view.View
import app.manager.AppManagerActivity

class NavigationClickListener(private val host: AppManagerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.finish()
    }
}
