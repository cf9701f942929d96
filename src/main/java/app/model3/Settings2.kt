package app.model3

import app.model2.MediaItem

// 配置信息
data class Settings2(
    var enabled: Boolean = true,
    val title: String = "",
    val timeout: Long = 0L,
    val entries: List<MediaItem>? = null,
)
