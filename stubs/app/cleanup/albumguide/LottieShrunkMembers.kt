// Stand-in for members of lottie's LottieAnimationView as the shrunk build names them (only those the
// album guide calls); each forwards to the library member of that name in the real library.
package app.cleanup.albumguide

import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.o000o0Oo(): Boolean = isAnimating

fun LottieAnimationView.o0OOo00() = cancelAnimation()

fun LottieAnimationView.Oooo0o0() = playAnimation()

fun LottieAnimationView.o0Oo0OO() = removeAllAnimatorListeners()
