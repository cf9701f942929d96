/*
 * Drives one scene page: applyConfig picks the scene registered for the config's type and seeds
 * the task progress, and runTask runs that section's items one after another while republishing
 * their state. runTask then waits on adLoadedLiveData, which loadAd fills, for whatever is left of
 * the 8-second budget. showUnlockDialog opens the ad dialog for the config's primaryText, and the
 * play methods run the theme's three frame ranges on a Lottie view: first once, second looping,
 * third once to close. The lateinit scene and sceneInfo are shared by most methods, so applyConfig
 * must have set them first, or reading them throws.
 */
package app.scenes.ui.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.MutableLiveData
import app.model2.ActionConsumer
import app.model2.TripleConsumer
import app.ad.load.impl.AdManager
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import app.ad.dialog.OpenAdDialog.AdDialogArgs
import app.ad.dialog.OpenAdDialog.AdStatusListener
import app.ad.dialog.OpenAdDialog
import scenes.landing.ScenesLandingBase
import app.net.check.Logger
import app.config.model.ConfigPayload
import app.config.model.IntPair
import app.config.model.Node
import app.config.model.SceneItem
import app.config.model.Section
import app.ui.base.mvvm.BaseViewModel
import app.ui.common2.launchScoped
import app.guard.text.codec.impl.StringCipher
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import support.fragment.manager.FragmentHost
import support.lifecycle.LiveData2
import support.text.StringDecoder

/**
 * 场景动画 ViewModel
 */
class ScenesViewModel : BaseViewModel() {
    /**
     * 动画超时时间
     */
    val timeoutSeconds = 8

    /**
     * 影景封装
     */
    private lateinit var scene: ScenesLandingBase

    /**
     * 当前场景
     */
    private lateinit var sceneInfo: ConfigPayload

    /**
     * 任务进度数据
     */
    val taskStateLiveData = LiveData2<Section>()

    /**
     * 广告是否加载结束
     */
    val adLoadedLiveData = LiveData2<Boolean>()

    val sceneStyleLiveData = LiveData2<SceneItem>()

    /**
     * Both failure paths, a null config or no scene registered for its type, mark the ad as
     * loaded. A caller in waitAdLoadEnd then returns at once rather than sitting out the timeout.
     */
    fun applyConfig(sceneInfo: ConfigPayload?) {
        var isSuccess = false
        if (sceneInfo == null) {
            Logger.logInfo(StringCipher.decode(byteArrayOf(), 74), StringDecoder.decode(byteArrayOf(), 29))
        } else {
            // 获取并存储当前场景的场景信息
            this.sceneInfo = sceneInfo

            // If this lookup fails, sceneInfo is already stored but scene is not, so getSceneInfo
            // still works while requireScene and everything built on it throw.
            val scene = ScenesManager.instance.getScenes(sceneInfo.type)
            if (scene != null) {
                this.scene = scene
                // 初始化的时候加载任务队列
                scene.createExtraView()?.let { taskStateLiveData.value = it }
                isSuccess = true
            } else {
                Logger.logInfo(
                    StringDecoder.decode(byteArrayOf(), 22),
                    StringDecoder.decode(byteArrayOf(), 193) + sceneInfo.type + "]"
                )
            }
        }

        if (!isSuccess) {
            // 异常情况不阻塞
            adLoadedLiveData.value = true
        }
    }

    /**
     * 执行任务
     */
    fun runTask(data: Section?, callback: TripleConsumer<Int, Int, Boolean>) {
        // The callback receives the item count, the index just finished and true. With no items it
        // only waits 2 s and reports 0, 0, true.
        launchScoped {
            val itemList = data?.items
            if (itemList.isNullOrEmpty()) {
                // 如果任务队列为空，那么默认显示2s
                delay(2000)
                callback.accept(0, 0, true)
            } else {
                // 获取任务开始时间
                val startTime = System.currentTimeMillis()

                // 串行执行任务
                for (index in itemList.indices) {
                    // Each item is marked 2 before its action and 3 after, and the whole section
                    // is republished so observers redraw it. The action runs inline in this
                    // coroutine, so items never overlap.
                    itemList[index].count = 2
                    taskStateLiveData.value = data
                    itemList[index].action()
                    itemList[index].count = 3

                    // The last item is not reported here. It is reported once, after the ad wait
                    // below, so the final step completes only when the ad is settled or the time
                    // runs out.
                    if (index < itemList.size - 1) {
                        taskStateLiveData.value = data
                        callback.accept(itemList.size, index, true)
                    }
                }

                // 获取任务结束的时间
                val endTime = System.currentTimeMillis()
                // The budget is 8 * 1000 = 8000 ms. If the items took 3000 ms, waitAdLoadEnd gets
                // the remaining 5000 ms; if they took more than 8000 ms, the ad wait is skipped.
                val currentTime = timeoutSeconds * 1000L

                // 判断是否超过规定动画的超时时间
                if ((endTime - startTime) > currentTime) {
                    taskStateLiveData.value = data
                    callback.accept(itemList.size, itemList.size - 1, true)
                    return@launchScoped
                }

                // 等待广告加载
                waitAdLoadEnd(currentTime - (endTime - startTime))
                callback.accept(itemList.size, itemList.size - 1, true)
            }
        }
    }

    /**
     * 等待广告加载结束
     */
    suspend fun waitAdLoadEnd(delayMillis: Long): Boolean {
        // Polls every 100 ms until adLoadedLiveData holds any value. withTimeoutOrNull yields null
        // on timeout, which becomes false, so the result is true only when a true value arrived in
        // time.
        val adLoadResult = withTimeoutOrNull(delayMillis) {
            // 挂起协程，直到广告加载完成
            while (adLoadedLiveData.value == null) {
                delay(100) // 减少检查频率
            }
            adLoadedLiveData.value ?: false
        } ?: false

        // On timeout the flag is still null, so it is filled from AdManager's current readiness.
        // Later readers then see a value and stop polling.
        if (adLoadedLiveData.value == null) {
            val isLoaded = AdManager.instance.isReady(sceneInfo.primaryText ?: "")
            adLoadedLiveData.value = isLoaded
        }
        return adLoadResult
    }

    /**
     * 获取场景列表
     */
    fun getSceneList(): List<ScenesLandingBase>? {
        // Maps each type in the config's items to its registered scene and drops types that have
        // none. It returns null when there are no types, but an empty list when none of them
        // resolve.
        val resultItems = mutableListOf<ScenesLandingBase>()
        val typeList = getSceneInfo().items
        if (typeList.isNullOrEmpty()) {
            return null
        }
        for (type in typeList) {
            val scene = ScenesManager.instance.getScenes(type)
            if (scene != null) {
                resultItems.add(scene)
            }
        }
        return resultItems
    }

    fun getSceneInfo(): ConfigPayload {
        return sceneInfo
    }

    fun getSceneStyle(): SceneItem {
        return requireScene().getSceneItem()
    }

    val sceneStyle: SceneItem
        @JvmName("sceneStyleValue") get() = getSceneStyle()

    /**
     * Throws if applyConfig never found a scene, because scene is lateinit.
     */
    fun requireScene(): ScenesLandingBase {
        return scene
    }

    /**
     * Without an ad name the flag becomes false at once, which ends any waitAdLoadEnd loop.
     */
    fun loadAd() {
        val sceneInfo = getSceneInfo()
        val adName = sceneInfo.primaryText
        if (adName.isNullOrEmpty()) {
            adLoadedLiveData.value = false
            return
        }

        AdManager.instance.load(adName, object : ActionConsumer<AdResult<AdRequest>> {
            override fun accept(t: AdResult<AdRequest>) {
                Logger.logError(StringDecoder.decode(byteArrayOf(), 143), t.toString())
                // Only a result whose status has ordinal 2 sets the flag, and then to AdManager's
                // readiness for this name. Other statuses leave it unchanged, so waiters keep
                // polling until timeout.
                if (t.status.ordinal == 2) {
                    adLoadedLiveData.value = AdManager.instance.isReady(adName)
                }
            }
        })
    }

    /**
     * With no ad name the callback gets true straight away and no dialog opens. Otherwise the
     * dialog reports through AdStatusConsumer, built from this view model, the name and the
     * callback.
     */
    fun showUnlockDialog(parentFragment: FragmentHost, callback: ActionConsumer<Boolean>) {
        val sceneInfo = getSceneInfo()
        val adName = sceneInfo.primaryText
        if (adName.isNullOrEmpty()) {
            Logger.logInfo(StringDecoder.decode(byteArrayOf(), 152), StringDecoder.decode(byteArrayOf(), 93))
            callback.accept(true)
            return
        }

        val tag = StringCipher.decode(byteArrayOf(), 199)
        // 逐字节异或还原内联的字节数组
        val bytes = byteArrayOf()
        // Walks from the last byte down to index 1, so each byte is XORed with its predecessor
        // before that predecessor changes. The first byte is then XORed with a fixed value.
        var index = bytes.size - 1
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 177).toByte()
        Logger.logInfo(tag, String(bytes, Charsets.UTF_8) + StringCipher.decode(byteArrayOf(), 227) + adName)
        val statusConsumer = AdStatusConsumer(this, adName, callback)
        val args = AdDialogArgs(adName, false, false, false)
        // The fragment tag is a decoded prefix followed by args.adUnitId.
        OpenAdDialog.createWith(args, AdStatusListener(statusConsumer))
            .show(parentFragment, StringDecoder.decode(byteArrayOf(), 212) + args.adUnitId)
    }

    /** Ends the scene page: the base's [loadingLiveData], which the page observes. */
    val finishEvent: MutableLiveData<Boolean>
        get() = loadingLiveData

    /**
     * Delegates unchanged to applyConfig.
     */
    fun applyPayload(payload: ConfigPayload?) = applyConfig(payload)

    /** The scene, which shows its page in the page's container. */
    fun obtainRenderer(): ScenesLandingBase = requireScene()

    /**
     * Starts loadAd. The result lands in adLoadedLiveData, which waitAdLoadEnd polls.
     */
    fun onContainerShown() = loadAd()

    fun showFragment(parentFragment: FragmentHost, callback: ActionConsumer<Boolean>) =
        showUnlockDialog(parentFragment, callback)

    /**
     * Null when the scene has no theme. playSceneOnce then reports false, while the loop and
     * closing plays treat a missing theme like a missing range and report true.
     */
    fun getSceneBundle(): Node? {
        return requireScene().createTheme()
    }

    /**
     * Loads theme.path into the view and plays the first frame range once. An empty path or a
     * missing first range reports true without playing.
     */
    fun playSceneOnce(lottieAnimationView: LottieAnimationView, callback: ActionConsumer<Boolean>) {
        val theme = getSceneBundle()
        if (theme == null) {
            Logger.logInfo(StringCipher.decode(byteArrayOf(), 71), StringDecoder.decode(byteArrayOf(), 133))
            callback.accept(false)
            return
        }

        if (theme.path.isEmpty()) { callback.accept(true); return }
        lottieAnimationView.setAnimation(theme.path)
        val range = theme.first
        if (range == null) {
            // 播放范围为空则跳过播放
            callback.accept(true)
            return
        }

        // repeatCount 0 plays the range once, and repeatMode 1 is restart mode. The listener
        // removes every animator listener on the view, not just itself, so an end event after a
        // cancel does not report a second time.
        lottieAnimationView.setMinAndMaxFrame(range.first, range.second)
        lottieAnimationView.setSpeed(1f)
        lottieAnimationView.repeatCount = 0
        lottieAnimationView.repeatMode = 1
        // 监听动画播放结束
        lottieAnimationView.addAnimatorListener(SceneOnceListener(lottieAnimationView, range, callback))
        lottieAnimationView.playAnimation()
    }

    // 动画结束监听器
    class SceneOnceListener(
        private val lottieView: LottieAnimationView,
        range: IntPair,
        private val callback: ActionConsumer<Boolean>
    ) : AnimatorListenerAdapter() {
        /**
         * Both an end and a cancel report true.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            lottieView.removeAllAnimatorListeners()
            callback.accept(true)
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            lottieView.removeAllAnimatorListeners()
            callback.accept(true)
        }
    }

    /**
     * Plays the second range with repeatCount -1, which repeats without end. It loads no
     * composition, so it uses whatever playSceneOnce set on the view. The callback is called only
     * when there is no range, never after playing.
     */
    fun playLoopAnimation(lottieAnimationView: LottieAnimationView, callback: ActionConsumer<Boolean>) {
        val theme = getSceneBundle()
        val range = theme?.second
        if (range == null) {
            // 播放范围为空则跳过播放
            callback.accept(true)
            return
        }

        lottieAnimationView.setMinAndMaxFrame(range.first, range.second)
        lottieAnimationView.setSpeed(1f)
        lottieAnimationView.repeatCount = -1
        lottieAnimationView.repeatMode = 1
        lottieAnimationView.playAnimation()
    }

    /**
     * Runs the scene item's payload first, then plays the third range once. If the view has no
     * composition, the payload still runs and the callback reports true at once.
     */
    fun playAnimationThen(lottieAnimationView: LottieAnimationView, callback: ActionConsumer<Boolean>) {
        val theme = getSceneBundle()
        val range = theme?.third
        if (range == null) {
            // 播放范围为空则跳过播放
            callback.accept(true)
            return
        }

        val sceneInfo = requireScene().getSceneItem()
        sceneInfo.payload?.invoke()
        if (lottieAnimationView.composition == null) { callback.accept(true); return }

        lottieAnimationView.setMinAndMaxFrame(range.first, range.second)
        lottieAnimationView.setSpeed(1f)
        lottieAnimationView.repeatCount = 0
        lottieAnimationView.repeatMode = 1
        // 监听动画播放结束
        lottieAnimationView.addAnimatorListener(PlayAnimationListener(lottieAnimationView, range, callback))
        lottieAnimationView.playAnimation()
    }

    // 动画结束监听器
    class PlayAnimationListener(
        private val lottieView: LottieAnimationView,
        range: IntPair,
        private val callback: ActionConsumer<Boolean>
    ) : AnimatorListenerAdapter() {
        /**
         * Behaves like SceneOnceListener: it clears all listeners on the view, then reports true
         * on either an end or a cancel.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            lottieView.removeAllAnimatorListeners()
            callback.accept(true)
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            lottieView.removeAllAnimatorListeners()
            callback.accept(true)
        }
    }

    /**
     * 动画播放（1次）
     */
    fun playOnceThen(lottieAnimationView: LottieAnimationView, callback: ActionConsumer<Boolean>) {
        // Sets a single play and attaches the listener, but starts nothing itself. The callback
        // comes when an animation already playing on this view, or one started later, ends or is
        // cancelled.
        if (lottieAnimationView.composition == null) { callback.accept(true); return }
        lottieAnimationView.repeatCount = 0
        // 监听动画播放结束
        lottieAnimationView.addAnimatorListener(OnceListener(lottieAnimationView, callback))
    }

    // 动画结束监听器
    class OnceListener(
        private val lottieView: LottieAnimationView,
        private val callback: ActionConsumer<Boolean>
    ) : AnimatorListenerAdapter() {
        /**
         * Clears all listeners on the view and reports true on either an end or a cancel, so it
         * fires once.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            lottieView.removeAllAnimatorListeners()
            callback.accept(true)
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            lottieView.removeAllAnimatorListeners()
            callback.accept(true)
        }
    }

    companion object {
        init {
            // 类加载时调用一次解码器
            StringDecoder.decode(byteArrayOf(), 150)
        }
    }
}
