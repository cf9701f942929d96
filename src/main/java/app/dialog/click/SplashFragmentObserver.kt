/*
 * Acts on a rule result for SplashAdFragment: on success it loads the ad into the fragment's
 * container through AdManager, otherwise it reports -3 and removes the fragment.
 */
package app.dialog.click

import androidx.lifecycle.Observer
import app.ad.load.impl.AdManager
import app.model2.Result2
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class SplashFragmentObserver<T>(
    val fragment: SplashAdFragment
) : Observer<Result2<*>> {

    override fun onChanged(result: Result2<*>) {
        val countState = fragment.countdownState
        // Claims the shared flag; if the timeout claimed it first, this result and any later ones
        // are ignored.
        if (countState != null && !countState.fired.compareAndSet(false, true)) return

        if (result.isSuccess()) {
            fragment.run {
                val stage = ooOoooO_2.o0oOo0O0(byteArrayOf(), 244)

                AdManager.getInstance().loadInView(
                    stage,
                    binding.adContainer,
                    viewLifecycleOwner,
                    ViewStateConsumer(fragment)
                )
            }
        } else {
            //直接跳过广告页
            fragment.btnObserver.notifyResult(-3)

            fragment.run {
                showDialog()
            }
        }
    }
}
