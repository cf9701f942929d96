/*
 * Supplies shared behaviour for scene landing pages. A subclass provides its SceneItem through
 * createSceneInfo, and getSceneItem builds it on first use and caches it in sceneInfo. To open a
 * scene, tryOpenWithPermission may call requestStoragePermission before openScene. openScene picks
 * up to three available scene ids, starts ScenesActivity with them, reports an event and stamps
 * the item's timestamp. getAvailableSceneIds reads that timestamp on every registered scene, and
 * other methods pick a header or news fragment for a container from a ScenesLandingStyle ordinal.
 */
package scenes.landing

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.process.util.FragmentNavigator
import app.model2.ActionConsumer
import com.app.scenes.AppResourceIds
import com.app.scenes.analytics.EventTracker
import app.config.model.ConfigPayload
import app.config.model.IntPair
import app.config.model.Node
import app.config.model.SceneItem
import app.config.model.Section
import app.scenes2.SceneCacheCleaner
import app.net.check.PermissionResultConsumer
import app.ui.networktest.observers.ScenesAnimFragment
import app.landing.header.LandingHeaderCleanFragment
import com.app.scenes.ui.landing.page.header.LandingHeaderDefaultFragment
import app.landing.header.LandingHeaderSpeedFragment
import com.app.scenes.ui.landing.page.news.LandingNewsAltFragment
import app.landing.news.LandingNewsFragment
import app.ui.common2.SpanUtils
import app.uripermission.hasPersistedPermission
import app.uripermission.isScopedStorageAvailable
import app.uripermission.requestPermission
import com.base.core.common.di.holder.AppComponentHolder
import com.base.core.common.util.format.SizeFormatter
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.permissions.rx.PermissionBridge
import com.track.core.api.event.EventReporter
import app.scenes.ScenesActivity

/**
 * 场景落地页基类：封装落地页构建、权限请求、场景列表与埋点等公共逻辑，供各落地页子类复用。
 *
 * @property layoutId 当前落地页使用的样式编号（201 / 202）
 * @property selected 为 true 时该场景不会出现在可用场景列表中
 */
abstract class ScenesLandingBase {

    /**
     * Set by showLandingPage: 202 when it shows LandingNewsFragment and 201 when it shows
     * LandingNewsAltFragment; it stays 0 until then.
     */
    var layoutId = 0

    var selected = false

    /**
     * Backing cache for getSceneItem; it stays null until the first call, and assigning another
     * item here changes what later calls return.
     */
    var sceneInfo: SceneItem? = null

    var permissionCallback: ((Boolean) -> Unit)? = null

    /**
     * Each refreshSceneIds call overwrites this with at most three shuffled ids, so after
     * openScene it holds the ids passed to ScenesActivity.
     */
    var sceneIds: List<Int> = ArrayList()

    /**
     * 上报场景打开事件，并记录本次展示时间
     */
    fun trackSceneOpen(source: String? = null) {
        val code = getSceneItem().code
        // Builds the parameter map from the scene code, and the same code is then added again
        // under a second key.
        val params = ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o00ooo(byteArrayOf(), 167, code)
        params.put(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 61), code)
        EventReporter.onEvent(
            ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 237),
            params
        )
        params.clear()
        // getAvailableSceneIds compares against this value, so for five minutes after opening,
        // this scene is left out of every scene's candidate list.
        getSceneItem().timestamp = System.currentTimeMillis()
        // Cache cleaning is turned off once a scene opens; no method in this class turns it back
        // on.
        SceneCacheCleaner.getInstance().setEnabled(false)
    }

    /**
     * 获取场景信息，首次调用时创建并缓存
     */
    fun getSceneItem(): SceneItem {
        // On a single thread createSceneInfo runs only once per instance, as long as sceneInfo is
        // not reset.
        if (sceneInfo == null) {
            sceneInfo = createSceneInfo()
        }
        return sceneInfo!!
    }

    /**
     * 子类实现：创建场景信息
     */
    abstract fun createSceneInfo(): SceneItem

    /** 配置元数据（子类可覆写） */
    open fun createTheme(): Node? {
        // Default node: an empty first argument, a fixed string, then three IntPair ranges 0–40,
        // 40–80 and 80–94, each starting where the last ended.
        return Node(
            "",
            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 198),
            IntPair(0, 40),
            IntPair(40, 80),
            IntPair(80, 94)
        )
    }

    /** 权限相关（子类可覆写） */
    open fun shouldRequestPermission(): Boolean = false

    /**
     * By default this shows ScenesAnimFragment in the container and passes the callback to it as
     * loadingCallback.
     */
    open fun showPermissionDialog(
        activity: FragmentActivity, container: ViewGroup, callback: ActionConsumer<Boolean>
    ) {
        FragmentNavigator.showFragment(
            activity.supportFragmentManager, ScenesAnimFragment().apply {
                this.loadingCallback = callback
            }, container.id, ""
        )
    }

    /** Shows the scene's page in [container]: [showPermissionDialog]. */
    fun render(activity: FragmentActivity, container: ViewGroup, callback: ActionConsumer<Boolean>) =
        showPermissionDialog(activity, container, callback)

    /** UI 资源（子类可覆写） */
    open fun getWarningIconRes(): Int {
        return AppResourceIds.scenes_icon_guide_warnning
    }

    /** 创建额外的自定义 View（子类可覆写） */
    open fun createExtraView(): Section? {
        return null
    }

    /**
     * 是否跳过落地页（子类可覆写）
     */
    open fun shouldSkipLanding() = false

    /**
     * 是否存在已安装的指定应用（仅统计非系统、非本应用的安装包）
     */
    open fun hasInstalledApp(type: Int): Boolean {
        var hasApp = false
        val context: Context = AppComponentHolder.baseAppComponent.context()
        val installed = ArrayList<PackageInfo>()
        val pm: PackageManager = context.packageManager
        val packages: List<PackageInfo> = pm.getInstalledPackages(0)
        for (pack in packages) {
            // Keeps only packages other than this app that lack FLAG_SYSTEM; null entries and
            // entries without applicationInfo are dropped.
            if (pack != null && pack.applicationInfo != null && pack.packageName != context.packageName && (pack.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                installed.add(pack)
            }
        }
        // Only types 4 and 2 are checked, each against one fixed package name; any other type
        // returns false.
        when (type) {
            4 -> for (packageInfo in installed) {
                if (packageInfo.packageName.equals(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 142))) {
                    hasApp = true
                }
            }
            2 -> for (packageInfo in installed) {
                if (packageInfo.packageName.equals(
                        ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(
                            byteArrayOf(), 32
                        )
                    )
                ) {
                    hasApp = true
                }
            }
        }
        return hasApp
    }

    /**
     * 获取指定场景类型的场景编码，找不到时返回空串
     */
    open fun getSceneCode(type: Int): String {
        // Returns the code of the first scene whose key equals type, or an empty string if no key
        // matches.
        for ((sceneId, scenesLanding) in ScenesManager.instance.getScenesForTesting()) {
            if (sceneId == type) {
                return scenesLanding.getSceneItem().code
            }
        }
        return ""
    }

    /** 根据样式展示落地页 Fragment（按 ScenesLandingStyle 的序号选择） */
    open fun showLandingPage(
        activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle
    ) {
        // Ordinals 1 and 2 choose by available scene count: with 2 ids the layout is 202 and
        // LandingNewsFragment; with 3 or more it is 201 and LandingNewsAltFragment.
        val f = when (style.ordinal) {
            1, 2 -> {
                val sceneCount = getAvailableSceneIds().size
                if (sceneCount < 3) {
                    layoutId = 202
                    LandingNewsFragment()
                } else {
                    layoutId = 201
                    LandingNewsAltFragment()
                }
            }

            // Ordinal 7 always uses the 202 layout and does not count scenes.
            7 -> {
                layoutId = 202
                LandingNewsFragment()
            }

            else -> null
        }
        // For any other ordinal, layoutId is left unchanged and nothing is shown.
        f?.let {
            FragmentNavigator.showFragment(
                activity.supportFragmentManager, it, container.id, ""
            )
        }
    }

    /**
     * 根据样式显示落地页 Fragment（按 ScenesLandingStyle 的序号选择）
     * @param style 落地页风格
     */
    open fun showLandingFragment(
        activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle
    ) {
        val f = when (style.ordinal) {
            0 -> LandingHeaderDefaultFragment()
            1 -> LandingHeaderSpeedFragment()
            2 -> LandingHeaderCleanFragment()
            // The speed header is used while the manager's enableAggressiveScan is on, and the
            // clean header otherwise.
            7 -> if (ScenesManager.instance.enableAggressiveScan()) LandingHeaderSpeedFragment() else LandingHeaderCleanFragment()
            else -> null
        }
        // Ordinals other than 0, 1, 2 and 7 show no header.
        f?.let {
            FragmentNavigator.showFragment(
                activity.supportFragmentManager, it, container.id, ""
            )
        }
    }

    /**
     * 尝试打开场景，需要时先申请存储权限
     */
    open fun tryOpenWithPermission(target: Context): Boolean {
        // When permission is required, openScene runs only on a granted result; a denial opens
        // nothing.
        if (shouldRequestPermission()) {
            requestStoragePermission(target) { isGranted ->
                if (isGranted) {
                    openScene(target)
                }
            }
        } else {
            openScene(target)
        }
        // Always returns true, even while the permission request is pending or after it is denied.
        return true
    }

    /**
     * 获取可用场景 ID 列表：未被屏蔽、距上次展示已满 5 分钟且未被选中
     */
    open fun getAvailableSceneIds(): MutableList<Int> {
        val ids = mutableListOf<Int>()
        ScenesManager.instance.getScenesForTesting().forEach { (sceneId, scenesLanding) ->
            val blockedIds: List<Int>? = getBlockedSceneIds()
            if (blockedIds == null || !blockedIds.contains(sceneId)) {
                // A scene opened 3 minutes ago gives 180000 ms, which is under 300000, so it is
                // skipped; at 6 minutes (360000 ms) it qualifies unless selected.
                val isTimeValid: Boolean =
                    System.currentTimeMillis() - scenesLanding.getSceneItem().timestamp < 5 * 60 * 1000
                if (!isTimeValid && !scenesLanding.selected) {
                    ids.add(sceneId)
                }
            }
        }
        return ids
    }

    /**
     * 获取屏蔽的 ID 列表
     */
    open fun getBlockedSceneIds(): MutableList<Int> {
        // Ordinal 0 blocks 17, 20, 18, 27, 28, 29 and this scene's type, and ordinal 1 does not
        // block 27; any other ordinal throws NoWhenBranchMatchedException to getAvailableSceneIds
        // and its callers.
        val ids = when (ScenesManager.instance.refreshStrategy.ordinal) {
            0 -> {
                arrayListOf(17, 20, 18, 27, 28, 29, getSceneItem().type)
            }

            1 -> {
                arrayListOf(17, 20, 18, 28, 29, getSceneItem().type)
            }

            else -> throw NoWhenBranchMatchedException()
        }
        return ids
    }

    /**
     * 刷新场景 ID 列表
     */
    open fun refreshSceneIds(): List<Int> {
        // Shuffles and then takes up to three, so it returns fewer when fewer are available and an
        // empty list when none are.
        return getAvailableSceneIds().shuffled().take(3).also {
            sceneIds = it
        }
    }

    fun openScene(target: Context) {
        // refreshSceneIds runs here, so each open draws a new random set and overwrites sceneIds;
        // the last three arguments are fixed strings.
        val config = ConfigPayload(
            getSceneItem().type,
            refreshSceneIds(),
            ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 9),
            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 46),
            ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 61)
        )

        ScenesActivity.startActivity(target, config)
        // Runs after startActivity returns, so the event and timestamp are recorded only if the
        // start call did not throw.
        trackSceneOpen()
    }

    /**
     * 存储权限申请（兼容旧版本和已获得持久化权限方式）
     */
    fun requestStoragePermission(
        context: Context, callback: (Boolean) -> Unit
    ) {
        // With scoped storage, a persisted permission is checked; otherwise, a runtime permission
        // is checked through the activity.
        if (isScopedStorageAvailable()) {
            if (hasPersistedPermission(context)) {
                // If we already have the permission, invoke the callback directly.
                callback.invoke(true)
            } else {
                // The scene code is passed with the request, and the callback receives the result.
                requestPermission(context, getSceneItem().code, callback)
            }
        } else {
            // For a context that is not a FragmentActivity, the method returns without calling the
            // callback, so a pending open never happens.
            val activityCtx = context as? FragmentActivity ?: return
            if (ContextCompat.checkSelfPermission(
                    activityCtx, oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 80)
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                callback.invoke(true)
            } else {
                // An event carrying the activity's string form is reported first; the request's
                // result stream then goes to PermissionResultConsumer, which holds the callback.
                PermissionBridge(activityCtx).apply {
                    EventTracker.instance.reportEvent(
                        oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 126),
                        activityCtx.toString()
                    )
                }.request().subscribe(
                    PermissionResultConsumer(
                        callback, activityCtx
                    )
                )
            }
        }
    }

    /**
     * 格式化大小文本
     */
    open fun formatSizeText(size: Long, result: Long): CharSequence {
        val textCleanList = mutableListOf<CharSequence>()
        // Above 10485760 bytes (10 MiB), the real size is formatted with its unit; at or below
        // that, a random value from 10.0 to 15.9, such as "12.7", is used instead.
        val sizeText: String = if (size > 10 * 1024 * 1024) {
            val part1 = SizeFormatter.instance.formatSize(size)
            val part2 = SizeFormatter.instance.formatUnit(size)
            "$part1$part2"
        } else {
            val firstPart = (10..15).random()
            val unit = (0..9).random()
            ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.ooooO000(
                byteArrayOf(), 137,
                ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOO0OOOo("$firstPart.$unit")
            )
        }
        val sizeBuilder = StringBuilder()
        ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oo0O0OO(byteArrayOf(), 55, sizeBuilder, sizeText)
        // sizeText is written into sizeBuilder, and wherever sizeText appears in the built text it
        // gets text size 22.
        val cleanSizeSpan = SpanUtils.setTextSizeForKeywords(
            ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.ooooO000(byteArrayOf(), 50, sizeBuilder),
            arrayOf(sizeText),
            22
        )
        // Counts of 10 or less are replaced by a random 10–15, so 8 might show as 13, while 42
        // stays 42.
        val resultStr = if (result <= 10L) (10..15).random().toString() else result.toString()
        val cleanListSpan = SpanUtils.setTextSizeForKeywords(
            ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oO00Ooo0(
                byteArrayOf(), 238, StringBuilder()
                    .append(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 201))
                    .append(resultStr)
            ),
            arrayOf(resultStr),
            22
        )
        // The list is created just above, so it is always empty here; both spans are added and one
        // is returned at random.
        if (textCleanList.isEmpty()) {
            textCleanList.add(cleanSizeSpan)
            textCleanList.add(cleanListSpan)
        }
        return textCleanList.shuffled().take(1)[0]
    }

    /**
     * 数据就绪时回调
     */
    open fun onDataReady(onResult: (() -> Unit)?) {
        // do nothing
    }
}
