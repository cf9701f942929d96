package app.config.model

import app.model2.ListItem

/**
 * 垃圾详情中的一个可勾选条目，[flag] 为其所属分组
 */
class Option(
    var enabled: Boolean,
    val kind: ListItem,
    val flag: SceneState
)
