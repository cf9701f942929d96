/*
 * A process-wide registry created lazily on first use through any companion accessor. Scenes are
 * stored by type in a map that every read and write locks, and openScene looks a type up and hands
 * the context to that scene's permission-aware open. Display options are public vars read through
 * several alias getters, and Solution reports features by checking which types are registered.
 */
package com.vellafen.sceneslib.manager.scenes

import android.content.Context
import scenes.landing.ScenesLandingBase

/**
 * 场景管理：按场景类型登记场景，查找场景，打开场景页；并保存落地页的展示选项。
 *
 * 场景以 [ScenesLandingBase.getSceneItem] 的 type 为键，后登记的同类型场景替换先前的。
 */
class ScenesManager private constructor() {

    /** 落地页推荐场景的过滤方式，见 [ScenesLandingBase.getBlockedSceneIds] */
    enum class RefreshStrategy {
        DEFAULT,
        ALTERNATE
    }

    /** 当前应用提供的功能，按已登记的场景判断 */
    class Solution internal constructor(private val manager: () -> ScenesManager) {

        /** 已登记手机加速场景（1） */
        fun isPowerOptimize(): Boolean = manager().getScenes(SCENE_PHONE_SPEED) != null

        /** 已登记垃圾清理场景（10） */
        fun isCleanJunk(): Boolean = manager().getScenes(SCENE_JUNK_CLEAN) != null
    }

    /**
     * LinkedHashMap keeps first-registration order: registering types 1, 10, then 1 again leaves
     * the order 1, 10 with the newer scene under 1.
     */
    private val scenes = LinkedHashMap<Int, ScenesLandingBase>()

    var refreshStrategy: RefreshStrategy = RefreshStrategy.DEFAULT

    /** 以固定文案代替扫描得出/生成的数字 */
    var auditMode: Boolean = false

    /** 落地页使用单个推荐场景的替代样式 */
    var alternateLanding: Boolean = false

    /** 新闻样式落地页的头部用加速头部，否则用清理头部 */
    var speedHeader: Boolean = false

    /** 垃圾清理落地页的头部使用矮版 */
    var miniMode: Boolean = false

    /** 清理报告头部显示下一个推荐入口 */
    var entryEnabled: Boolean = false

    /** 卡顿加速场景（16）使用另一图标 */
    var isTask16: Boolean = false

    fun addScene(scene: ScenesLandingBase) {
        register(scene.getSceneItem().type, scene)
    }

    fun register(type: Int, scene: ScenesLandingBase) {
        synchronized(scenes) {
            scenes[type] = scene
        }
    }

    fun getScenes(type: Int): ScenesLandingBase? {
        synchronized(scenes) {
            return scenes[type]
        }
    }

    fun getScene(type: Int): ScenesLandingBase? = getScenes(type)

    fun getSceneByType(type: Int): ScenesLandingBase? = getScenes(type)

    /** 全部已登记场景（按登记顺序） */
    fun getScenesForTesting(): Map<Int, ScenesLandingBase> {
        synchronized(scenes) {
            // Returns a copy, so callers iterate without holding the lock and their edits leave
            // the registry unchanged.
            return LinkedHashMap(scenes)
        }
    }

    fun getVisibleLandingViewsMap(): Map<Int, ScenesLandingBase> = getScenesForTesting()

    /**
     * 打开指定类型的场景（需要时先申请权限），未登记时返回 false
     */
    fun openScene(context: Context, type: Int): Boolean {
        // An unregistered type returns false without touching any scene.
        val scene = getScenes(type) ?: return false
        return scene.tryOpenWithPermission(context)
    }

    fun startScene(context: Context, type: Int): Boolean = openScene(context, type)

    fun open(context: Context, type: Int): Boolean = openScene(context, type)

    fun isAuditMode(): Boolean = auditMode

    fun isReady(): Boolean = auditMode

    /**
     * Renames the JVM getter, which would otherwise share the signature of isEnabled() below.
     */
    @get:JvmName("isEnabledFlag")
    val isEnabled: Boolean
        get() = auditMode

    fun isEnabled(): Boolean = auditMode

    /**
     * Inverse of the audit flag: true while auditMode is false.
     */
    fun isShowSize(): Boolean = !auditMode

    fun isEnterpriseOrTrial(): Boolean = alternateLanding

    fun useAlternateLanding(): Boolean = alternateLanding

    fun enableAggressiveScan(): Boolean = speedHeader

    fun isMiniMode(): Boolean = miniMode

    fun isEntryEnabled(): Boolean = entryEnabled

    companion object {
        private const val SCENE_PHONE_SPEED = 1
        private const val SCENE_JUNK_CLEAN = 10

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create one
         * instance.
         */
        private val instanceLazy = lazy { ScenesManager() }

        /**
         * Renamed on the JVM so the getter does not clash with getInstance() below.
         */
        @get:JvmName("instanceValue")
        val instance: ScenesManager
            get() = instanceLazy.value

        val mInstance: ScenesManager
            get() = instanceLazy.value

        /**
         * Takes a lambda, so building Solution does not create the manager; it is created on the
         * first Solution check.
         */
        val solution: Solution = Solution { instanceLazy.value }

        @JvmStatic
        fun getInstance(): ScenesManager = instanceLazy.value

        fun instance(): ScenesManager = instanceLazy.value

        fun getManager(): ScenesManager = instanceLazy.value
    }
}
