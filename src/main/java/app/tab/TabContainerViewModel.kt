/*
 * Resolves a tab name into a Fragment and wraps the outcome in a Result2, with code 0 for success
 * and 1 otherwise. loadDataSync finds the tab in TabRepository, picks a loader by the tab's type,
 * and builds an Observable that either yields the fragment or fails. For the video type, the
 * loader's tab is checked first, then the config, count and interval limits in that order, and
 * only then is a KuaiShouVideo fetched through ARouter. The Observable is awaited at the end, so
 * errors it emits become code 1.
 */
package app.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import app.model2.Result2
import com.feature.content.core.ContentLimits
import com.feature.content.core.config.ContentSwitch
import com.feature.content.page.loader.TabFragmentLoader
import com.feature.content.page.loader.VideoTabLoader
import com.feature.content.page.repo.data.TabRepository
import app.framework.base.core.common.page.BaseActivity
import com.lib.base.core.app.host.ComponentHolder
import com.lib.base.core.util.log.Logger
import com.lib.base.limit.state.LimitState
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import com.util.text.codec.StringCipher
import core.strings.StringDecoder
import core.viewmodel.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.awaitFirstOrNull

class TabContainerViewModel : BaseViewModel() {

    /**
     * The Observable is built before the try block, so an exception thrown while building it, such
     * as one from a loader constructor, reaches the caller instead of becoming a code-1 result. An
     * unknown tab name returns code 1 with no fragment.
     */
    suspend fun loadDataSync(fragmentActivity: FragmentActivity, tabName: String): Result2<Fragment> {
        val tab = TabRepository.findTabByName(tabName)
            ?: return Result2(1, StringDecoder.decodeBytes(byteArrayOf(), 157))
        val type = tab.type
        // The hash is only a quick filter; the string equality check that follows decides the
        // branch, so a different type with a matching hash still falls through.
        val hashCode = type.hashCode()
        val observable: Observable<Fragment> =
            if (hashCode == 52 && type == StringDecoder.decodeBytes(byteArrayOf(), 176)) {
                // When the switch is disabled, no loader is created and the result is an error.
                if (ContentSwitch.isDisabled()) {
                    Observable.error(IllegalStateException(StringCipher.decodeBase64(byteArrayOf(), 47)))
                } else {
                    TabFragmentLoader(tab, fragmentActivity, true, false).load()
                }
            } else if (hashCode == 51 && type == StringDecoder.decodeBytes(byteArrayOf(), 231)) {
                // Any other activity type skips to the error in the final else of this branch.
                if (fragmentActivity is BaseActivity) {
                    val loader = VideoTabLoader(fragmentActivity, tab)
                    val videoTab = loader.tab
                    // The first matching branch wins. The null check comes first so the later
                    // branches can read videoTab.type safely, and a tab hitting several limits is
                    // reported only for the earliest one.
                    when {
                        videoTab == null -> {
                            Logger.log(StringDecoder.decodeBytes(byteArrayOf(), 105))
                            // Message bytes are unchained in place by XOR with the preceding byte
                            val bytes = byteArrayOf()
                            // Walking from the end downward means each byte is XORed with its
                            // neighbour before that neighbour is itself changed. On an empty array
                            // index starts at -1, so the loop is skipped.
                            var index = bytes.size - 1
                            while (index >= 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                                index--
                            }
                            // The first byte has no predecessor, so it is XORed with the fixed
                            // value 30; the emptiness guard avoids indexing an empty array.
                            if (bytes.isNotEmpty()) bytes[0] = (30 xor bytes[0].toInt()).toByte()
                            Observable.error(NullPointerException(String(bytes, Charsets.UTF_8)))
                        }
                        videoTab.type != StringDecoder.decodeBytes(byteArrayOf(), 246) -> {
                            Logger.log(StringDecoder.decodeBytes(byteArrayOf(), 51) + videoTab.type)
                            val bytes = byteArrayOf()
                            var index = bytes.size - 1
                            while (index >= 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                                index--
                            }
                            if (bytes.isNotEmpty()) bytes[0] = (30 xor bytes[0].toInt()).toByte()
                            Observable.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
                        }
                        // Each limit branch reports with the same argument, logs its own state
                        // info, and fails with the shared limit message.
                        ContentLimits.isLimitedByConfig(ComponentHolder.baseAppComponent.appConfig()) -> {
                            ContentLimits.reportLimitedByConfig(4)
                            Logger.log(StringDecoder.decodeBytes(byteArrayOf(), 243) + LimitState.configInfo())
                            Observable.error(IllegalStateException(LimitState.limitMessage()))
                        }
                        ContentLimits.isLimitedByCount() -> {
                            ContentLimits.reportLimitedByCount(4)
                            Logger.log(StringCipher.decodeBase64(byteArrayOf(), 188) + LimitState.countInfo())
                            Observable.error(IllegalStateException(LimitState.limitMessage()))
                        }
                        ContentLimits.isLimitedByInterval() -> {
                            ContentLimits.reportLimitedByInterval(4)
                            Logger.log(StringDecoder.decodeBytes(byteArrayOf(), 139) + LimitState.intervalInfo())
                            Observable.error(IllegalStateException(LimitState.limitMessage()))
                        }
                        else -> {
                            // The as? cast yields null if the route gives nothing or an object of
                            // another type, which leads to the error below.
                            val video = ARouter.getInstance()
                                .build(StringDecoder.decodeBytes(byteArrayOf(), 160))
                                .navigation() as? KuaiShouVideo
                            if (video == null) {
                                Observable.error(IllegalStateException(StringCipher.decodeBase64(byteArrayOf(), 236)))
                            } else {
                                // The lambdas turn the tab into a page via loader.createPage with
                                // the fetched video, then take that page's fragment.
                                Observable.just(videoTab)
                                    .o000O(loader.host.schedulers.scheduler())
                                    .oO000o00 { item -> loader.createPage(video, item) }
                                    .oO000o00 { page -> page.fragment }
                            }
                        }
                    }
                } else {
                    Observable.error(IllegalStateException(StringDecoder.decodeBytes(byteArrayOf(), 57)))
                }
            } else {
                Observable.error(IllegalStateException(StringDecoder.decodeBytes(byteArrayOf(), 203)))
            }
        return try {
            // Only the first emission is used; if the Observable completes without emitting, this
            // is null and the result is code 1.
            val fragment = observable.awaitFirstOrNull()
            if (fragment != null) {
                Result2(0, StringCipher.decodeBase64(byteArrayOf(), 27), fragment)
            } else {
                Result2(
                    1,
                    StringDecoder.decodeBytes(byteArrayOf(89, -45, 115, -101, 38, -101, 126, -38, 107, -125, 55, -110), 188)
                )
            }
        } catch (e: Throwable) {
            // Errors of any kind are logged and folded into code 1, so callers never see the
            // exception itself.
            e.printStackTrace()
            Result2(1, StringDecoder.decodeBytes(byteArrayOf(), 90))
        }
    }

    companion object {
        /**
         * Runs once when the class is first initialized; the decoded value is discarded.
         */
        init {
            StringCipher.decodeBase64(byteArrayOf(), 61)
        }
    }

}
