/*
 * Shows a permission guide screen whose view closes the activity on a debounced click.
 */
package ui.permission.guide

import android.os.Bundle
import android.view.View
import lib.common.data.R
import lib.common.ext.view.debounceClick
import app.ui.base.BaseActivity

class PermissionGuideActivity : BaseActivity() {

    lateinit var guideView: View

    override fun initViews() {
        // guideView is lateinit and set only here, so reading it before initViews throws.
        guideView = findViewById(R.id.permission_guide_empty_view)
        guideView.debounceClick { finish() }
    }

    override fun getLayoutId(): Int = R.layout.data_activity_permission_guide

    override fun initData(savedInstanceState: Bundle?) {
    }
}
