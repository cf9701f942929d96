/*
 * Wraps one FragmentTransaction, begun when the switcher is created. show, add and replace queue
 * steps on it, and commit sends them all through commitAllowingStateLoss.
 */
package lib.fragment.switcher

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/**
 * 一次子页面切换：收集显示、添加、替换操作，[commit] 时提交（允许状态已保存）
 */
class ChildFragmentSwitcher(host: FragmentSwitcherHost) {

    /**
     * Begun in the constructor, so each switcher serves exactly one transaction. A second commit
     * on it throws IllegalStateException.
     */
    private val transaction: FragmentTransaction = host.beginTransaction()

    fun show(fragment: Fragment) {
        transaction.show(fragment)
    }

    fun add(containerId: Int, fragment: Fragment, tag: String?) {
        transaction.add(containerId, fragment, tag)
    }

    fun replace(containerId: Int, fragment: Fragment, tag: String?) {
        transaction.replace(containerId, fragment, tag)
    }

    fun commit() {
        transaction.commitAllowingStateLoss()
    }
}
