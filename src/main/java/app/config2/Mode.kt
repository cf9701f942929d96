/*
 * A marker type with one shared FallbackMode instance, FALLBACK.
 */
package app.config2

/**
 * 控制器的功能模式。
 */
interface Mode {
    companion object {
        /** 回退模式 */
        val FALLBACK: Mode = FallbackMode()
        
        class FallbackMode : Mode
    }
}
