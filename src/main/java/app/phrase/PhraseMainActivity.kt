/*
 * Hosts one fragment taken from ARouter. It injects route arguments and colors the status bar from
 * a resource. If the decoded route path is not empty, it places the routed fragment over the whole
 * content view.
 */
package app.phrase

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.framework.base.core.common.page.HostActivity
import app.lottie.codec.Base64Decoder
import app.module.phrase.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/phrase/main")
class PhraseMainActivity : HostActivity() {
    override fun showFragment() {
        ARouter.getInstance().inject(this)
        val statusBar = ContextCompat.getColor(this, R.color.PhraseStatusBar)
        window.statusBarColor = statusBar
        if (Base64Decoder.decode(byteArrayOf(), 136).isEmpty()) return
        // The cast throws if navigation returns null or an object that is not a Fragment.
        val fragment = ARouter.getInstance()
            .build(Base64Decoder.decode(byteArrayOf(), 136))
            .navigation() as Fragment
        this@PhraseMainActivity.supportFragmentManager.beginTransaction().apply {
            replace(
                android.R.id.content,
                fragment,
                fragment.javaClass.getSimpleName()
            )
        }.commit()
    }
}
