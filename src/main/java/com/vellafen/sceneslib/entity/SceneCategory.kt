/*
 * Plain enum of scene categories; the constants carry no data.
 */
package com.vellafen.sceneslib.entity

/**
 * 场景分类
 */
enum class SceneCategory {
    ALL,
    WIFI,
    CLEANER
}
