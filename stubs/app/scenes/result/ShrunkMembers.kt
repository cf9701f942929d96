// Stand-in for LottieAnimationView's playAnimation under the shrunk name the result page calls it by; forwards to the library member.
package app.scenes.result

import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.Oooo0o0() = playAnimation()
