/*
 * Exposes FlyAnimator's AnimCallback under a shorter name in this package.
 */
package animation

typealias AnimCallback = FlyAnimator.AnimCallback
