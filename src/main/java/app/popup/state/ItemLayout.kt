package app.popup.state

import android.view.LayoutInflater
import android.view.View

/**
 * 弹窗内容部分处理，实现view生成与动画。
 */
interface ItemLayout {

    /**
     * 视图布局inflater
     *
     * @param inflater 视图填充器
     * @return 填充好的视图
     */
    fun createView(inflater: LayoutInflater): View

    /**
     * 获取弹窗布局宽度
     */
    val width: Int

    /**
     * 获取弹窗布局高度
     */
    val height: Int

    /**
     * 位置
     */
    val gravity: Int

    /**
     * 动画
     */
    val animStyle: Int
}
