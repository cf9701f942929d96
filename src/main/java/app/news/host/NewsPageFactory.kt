/*
 * Supplies the host with news screens: each fragment comes from NewsContainerFragment.factory with
 * the given position and program, and auth requests are passed straight to NewsCacheManager's load
 * with the caller's callback.
 */
package app.news.host

import androidx.fragment.app.Fragment
import app.model2.ActionConsumer
import app.news.cache.NewsCacheManager
import app.news.fragment.NewsContainerFragment
import app.ui.screen.host.FragmentProvider
import com.baidu.mobads.sdk.api.AppActivity

/**
 * 新闻页面工厂
 * 创建新闻 Fragment
 */
class NewsPageFactory : FragmentProvider {

    init {
        // 允许在锁屏时显示（由 AppActivity 处理）
        AppActivity.canLpShowWhenLocked(true)
    }

    override fun createFragment(position: Int, program: String): Fragment {
        return NewsContainerFragment.factory(position, program)
    }

    override fun requestAuth(callback: ActionConsumer<Boolean>) {
        NewsCacheManager.instance.load(callback)
    }
}
