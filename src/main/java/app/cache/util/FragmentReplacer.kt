/*
 * Puts a fragment on screen inside a container through a ChildFragmentSwitcher built from the
 * given host, and removes an added fragment with a plain FragmentManager transaction. showFragment
 * first logs the fragment and layout id. It then queues exactly one operation: show when the
 * fragment is already added, otherwise replace into layoutId with or without a tag. That operation
 * is committed once.
 */
package app.cache.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.cache.util.logging.sink.info
import app.lottie.codec.Base64Decoder
import lib.fragment.switcher.ChildFragmentSwitcher
import lib.fragment.switcher.FragmentSwitcherHost
import lib.text.StringDecoder

/**
 * Fragment管理工具类
 * 
 * 提供Fragment的显示和替换功能
 */
object FragmentReplacer {
    init {
        Base64Decoder.decodeBase64f(byteArrayOf(), 148)
    }

    /**
     * 显示或替换Fragment
     * @param manager Fragment管理器实例，用于管理Fragment操作
     * @param fragment 要显示的Fragment实例
     * @param layoutId 容器布局ID，Fragment将被放入该布局中
     * @param tag Fragment的标签，为空时不设置标签
     * 
     * 功能说明：
     * 1. 打印Fragment操作日志，包括Fragment和目标布局ID
     * 2. 如果Fragment已经添加，直接显示
     * 3. 否则替换容器中的Fragment，有标签时一并设置标签
     */
    fun showFragment(manager: FragmentSwitcherHost, fragment: Fragment, layoutId: Int, tag: String) {
        // 记录Fragment操作日志
        FolderName.info(
            StringDecoder.decodeBytes(byteArrayOf(), 19),
            Base64Decoder.decodeBase64f(byteArrayOf(), 249) + fragment + StringDecoder.decodeBytes(
                byteArrayOf(), 
                202
            ) + layoutId  // 目标布局ID
        )

        FolderName.info(
            StringDecoder.decodeBytes(byteArrayOf(), 77),
            Base64Decoder.decodeBase64f(byteArrayOf(), 127) + fragment + Base64Decoder.decodeBase64f(
                byteArrayOf(), 
                106
            ) + layoutId  // 目标布局ID
        )

        // A new switcher is made for each call, so operations from separate calls are never
        // batched together.
        val fragmentSwitcher = ChildFragmentSwitcher(manager)
        // 根据Fragment是否已添加选择不同的操作
        if (fragment.isAdded) {
            // An added fragment is only shown; layoutId and tag are not used in this branch.
            fragmentSwitcher!!.show(fragment)  // 已添加，直接显示
        } else if (tag.length == 0) {
            // An empty tag is passed as null rather than as an empty string.
            fragmentSwitcher!!.replace(layoutId, fragment, null)  // 无标签替换
        } else {
            fragmentSwitcher!!.replace(layoutId, fragment, tag)  // 带标签替换
        }
        // The commit runs after whichever branch was taken.
        fragmentSwitcher!!.commit()
    }

    fun removeFragmentSafely(manager: FragmentManager, fragment: Fragment) {
        // A fragment that is not added is left alone. commitAllowingStateLoss lets the removal go
        // ahead even after the host has saved its state.
        if (fragment.isAdded) manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
