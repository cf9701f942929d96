/*
 * Runs one scene from a Parcelable config in its intent: onInitData looks up the scene for the
 * config's type and hands the config to the view model, then showFragment starts the ad load and
 * lets the scene run in the content frame. The scene reports back through a consumer; on success
 * the view model's unlock dialog follows, and its consumer swaps in the news landing fragment. The
 * restored flag keeps this chain from starting again when the activity is recreated.
 */
package app.scenes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.config.model.ConfigPayload
import app.framework.base.core.common.page.HostActivity
import app.model2.ActionConsumer
import app.scenes.landing.news.NewsLandingFragment
import app.scenes.ui.anim.ScenesViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import scenes.landing.ScenesLandingBase

/**
 * 场景页：先由场景展示其动画页（执行任务），结束后展示解锁广告，再展示落地页。
 * 动画失败时关闭页面；场景要求跳过落地页时停留在动画页。
 */
class ScenesActivity : HostActivity() {

    /**
     * Created on first use and scoped to this activity, so it outlives configuration changes.
     */
    private val viewModel: ScenesViewModel by lazy {
        ViewModelProvider(this)[ScenesViewModel::class.java]
    }

    /**
     * Null when the extra is missing or no scene matches its type; showFragment then finishes.
     */
    private var scene: ScenesLandingBase? = null

    private var restored = false

    override fun onInitData(savedInstanceState: Bundle?) {
        restored = savedInstanceState != null
        val config: ConfigPayload? = intent.getParcelableExtra(EXTRA_CONFIG)
        scene = config?.let { ScenesManager.instance.getScenes(it.type) }
        viewModel.applyConfig(config)
    }

    override fun showFragment() {
        val current = scene
        if (current == null) {
            finish()
            return
        }
        // 重建时页面由 FragmentManager 恢复
        if (restored) return
        // Reached only on a fresh start, so the ad load and the scene run once, not again after
        // rotation.
        viewModel.loadAd()
        val container = findViewById<ViewGroup>(android.R.id.content)
        // Only a true result counts as done; null and false both close the page.
        current.showPermissionDialog(this, container, ActionConsumer { done ->
            onSceneDone(current, done == true)
        })
    }

    private fun onSceneDone(current: ScenesLandingBase, done: Boolean) {
        // The callback may arrive after the user has left; returning avoids opening dialogs on a
        // dead activity.
        if (isFinishing || isDestroyed) return
        if (!done) {
            finish()
            return
        }
        // The scene's screen stays up and no unlock dialog or landing follows.
        if (current.shouldSkipLanding()) return
        viewModel.showUnlockDialog(supportFragmentManager, ActionConsumer {
            showLanding()
        })
    }

    private fun showLanding() {
        if (isFinishing || isDestroyed) return
        // replace drops whatever fragment is in the content frame; commitAllowingStateLoss lets
        // this run after state was saved, at the risk of the change being lost.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, NewsLandingFragment())
            .commitAllowingStateLoss()
    }

    companion object {
        private const val EXTRA_CONFIG = "scenes_config"

        fun startActivity(context: Context, config: ConfigPayload) {
            val intent = Intent(context, ScenesActivity::class.java)
            intent.putExtra(EXTRA_CONFIG, config)
            // Starting an activity from a non-Activity context needs NEW_TASK, or Android throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
