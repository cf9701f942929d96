package app.config.model

/**
 * 场景动画配置：lottie 文件 [path] 及三段播放范围（[second] 在任务执行时循环，[third] 任务结束后播放一次，[first] 最后播放一次）
 */
data class Node(
    val id: String,
    val path: String,
    val first: IntPair?,
    val second: IntPair? = null,
    val third: IntPair? = null
)
