package app.config.model

/**
 * 场景任务组：标题、副标题及依次执行的任务
 */
data class Section(
    val title: String,
    val subtitle: String,
    val items: List<TaskEntry>?
)
