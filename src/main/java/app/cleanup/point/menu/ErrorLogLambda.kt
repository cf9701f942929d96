package app.cleanup.point.menu

/**
 * 权限请求出错时的回调：忽略错误
 */
val ErrorLogLambda: (Throwable) -> Unit = { _ -> }
