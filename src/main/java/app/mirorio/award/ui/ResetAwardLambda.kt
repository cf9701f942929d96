/*
 * Ignores its integer input and always reveals the fragment's panel, then refreshes its progress.
 */
package app.mirorio.award.ui

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class ResetAwardLambda(
    val fragment: MirorioFragment,
) : (Int) -> Unit {
    override fun invoke(input: Int) {
        MirorioFragment.revealPanel(fragment)
        fragment.refreshProgress()
    }
}
