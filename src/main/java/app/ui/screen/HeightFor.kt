/*
 * Rounds to the nearest int, halves upward, so 12.5 gives 13; NaN throws.
 */
package app.ui.screen

import kotlin.math.roundToInt

fun heightFor(height: Float): Int = height.roundToInt()
