/*
 * Describes an animation asset; AnimObservable loads it by name.
 */
package app.lottie.anim

data class LottieAnim(
    val name: String,
    val imageDir: String,
    val zipPath: String = ""
)
