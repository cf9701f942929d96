package app.data.model

import app.config.model.ParcelWrapper
import app.config.model.SceneEntry
import app.config.model.UpdateConfig

/**
 * 首页菜单的布局：头部入口、记录项和底部入口
 */
class Layout(
    val headers: List<UpdateConfig>?,
    val notes: List<ParcelWrapper>?,
    val footers: List<SceneEntry>?
)
