/*
 * Base activity whose window background is replaced with a fully transparent colour during
 * creation, so whatever lies behind the window shows through areas the layout leaves undrawn.
 */
package app.transparent

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import app.framework.base.core.common.page.BaseActivity

/**
 * Activity with a see-through window.
 */
abstract class TransparentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed after super.onCreate, so it overrides any window background set earlier in
        // creation.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
