/*
 * Hosts one fragment chosen at runtime. showFragment reads a route path from the launching
 * intent's extras and resolves it through Router into a Fragment. That fragment is placed in the
 * view returned by getContainerId. When no fragment results, the activity pops its back stack if
 * it has entries and otherwise finishes. Subclasses override initView and getContainerId to supply
 * their own layout and container.
 */
package app.ui.container

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base.R
import app.framework.base.core.common.page.HostActivity
import app.common.reflect.StringBuilderHelper
import app.common.text.TextCipher
import app.process.util.FragmentNavigator
import app.open.util.Logger
import app.router.launcher.Router
import com.alibaba.android.arouter.facade.annotation.Route
import lib.text.StringDecoder

@Route(path = "/open/activity/container")
open class ContainerActivity : HostActivity() {

    companion object {
        // Runs once when the class is loaded
        init {
            TextCipher.decode(byteArrayOf(), 188)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.TRANSPARENT
        StringBuilderHelper.callMethod(byteArrayOf(), 232, window.decorView, 1280)
        // layoutInDisplayCutoutMode exists only from API 28, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attr = window.attributes
            // SHORT_EDGES lets the window lay out into the display cutout area along the short
            // edges.
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attr
        }
        val toolbar = findViewById<Toolbar>(R.id.action_bar)
    }

    override fun showFragment(): Unit = this.intent.extras.let {
        var fragment: Fragment? = null
        when {
            it == null -> {
                Logger.d(TextCipher.decode(byteArrayOf(), 151), TextCipher.decode(byteArrayOf(), 253))
            }
            else -> it.getString(StringDecoder.decode(byteArrayOf(), 106)).let { realPath ->
                when {
                    realPath == null -> {
                        Logger.d(TextCipher.decode(byteArrayOf(), 192), StringDecoder.decode(byteArrayOf(), 110))
                    }
                    else -> {
                        Logger.i(StringDecoder.decode(byteArrayOf(), 220), TextCipher.decode(byteArrayOf(), 166) + realPath)
                        // One entry is dropped from the extras before the remaining ones are
                        // forwarded as the fragment's arguments through with(it).
                        it.remove(TextCipher.decode(byteArrayOf(), 82))
                        // An empty path yields no fragment, like a missing one; the as? cast
                        // leaves fragment null if navigation returns something that is not a
                        // Fragment.
                        if (realPath.isNotEmpty()) fragment = Router.getInstance().build(realPath).with(it).navigation() as? Fragment
                    }
                }
            }
        }

        Logger.i(StringDecoder.decode(byteArrayOf(), 36), TextCipher.decode(byteArrayOf(), 7) + fragment)
        // Order of fallbacks: show the new fragment, else return to the previous back stack entry,
        // else close the activity.
        if (fragment != null) {
            FragmentNavigator.showFragment(supportFragmentManager, fragment!!, getContainerId(), "")
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Defaults to the window's content view, so the fragment fills the whole screen unless a
     * subclass overrides this.
     */
    open fun getContainerId() = android.R.id.content
}
