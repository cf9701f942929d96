/*
 * Names the scroll modes; DEFAULT is its only constant.
 */
package com.vellafen.sceneslib.widget

enum class ScrollMode {
    DEFAULT
}
