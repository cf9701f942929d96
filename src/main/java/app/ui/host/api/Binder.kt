package app.ui.host.api

import app.ui.renderer.ViewFactory

/**
 * 将视图工厂绑定到宿主的契约。
 */
interface Binder {
    /**
     * 关闭绑定器。
     */
    fun close()

    /**
     * 使用 [viewFactory] 绑定到提供的 [Host]。
     *
     * @param host 要绑定的宿主。
     * @param viewFactory 用于创建视图的工厂。
     * @return 是否绑定成功。
     */
    fun bind(host: Host, viewFactory: ViewFactory): Boolean
}
