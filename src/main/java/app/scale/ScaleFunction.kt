/*
 * Turns a scale mode into a multiplier: 1 gives 1.0, 2 gives 1.2, 3 gives 1.3, and any other value
 * gives 1.2.
 */
package app.scale

import androidx.arch.core.util.Function

class ScaleFunction<I, O>(@JvmField val source: ScaleSource) : Function<Int, Float> {
    // 模式 -> 缩放系数
    override fun apply(mode: Int): Float {
        return when (mode) {
            1 -> 1.0f
            2 -> 1.2f
            3 -> 1.3f
            else -> 1.2f
        }
    }
}
