package com.vellafen.sceneslib.entity

/**
 * 落地页样式，按序号选择头部与页面：
 * 0 默认头部；1 加速头部；2 清理头部；7 新闻页面（头部按管理器选项取加速或清理）。
 */
enum class ScenesLandingStyle {
    DEFAULT,
    SPEED,
    CLEAN,
    STYLE_3,
    STYLE_4,
    STYLE_5,
    STYLE_6,
    NEWS
}
