package app.base.activity

import androidx.appcompat.app.AppCompatActivity

/** An activity that shows an ad; while the ad runs, back may be kept from closing it. */
open class AdActivity : AppCompatActivity() {

    private var allowClose = true

    fun setAllowClose(allow: Boolean) {
        allowClose = allow
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (allowClose) super.onBackPressed()
    }
}
