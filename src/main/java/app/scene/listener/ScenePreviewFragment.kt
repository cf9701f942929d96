/*
 * Fragment that fills a preview screen from the activity-scoped ExitViewModel's settings, shows a
 * finger hint over its action button and reports a result to a caller-supplied callback after a
 * delay. The factory stores the callback, onFirstVisible binds icon and texts, places the hint
 * once the button has a final layout, wires the button click and starts the delayed report, and
 * onDestroyView takes the hint down again.
 */
package app.scene.listener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tz.gg.zz.utils.FingerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.framework.base.core.common.page.BaseBindingFragment
import app.di.factories.databinding.FragmentScenesPreBinding
import app.exitprompt.ExitViewModel
import app.lottie.codec.Base64Decoder
import app.model2.PairConsumer
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class ScenePreviewFragment : BaseBindingFragment<FragmentScenesPreBinding>() {

    companion object {

        init {
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 190)
        }

        /**
         * The callback is kept only in a field, not in fragment arguments, so an instance
         * recreated through the no-argument constructor has a null callback.
         */
        fun newInstance(action: PairConsumer<Fragment, Boolean>): ScenePreviewFragment {
            val fragment = ScenePreviewFragment()
            fragment.resultCallback = action
            return fragment
        }
    }

    /**
     * Resolved against the activity, so the fragment shares one ExitViewModel with its host; the
     * first access must come after attach, since requireActivity throws before that.
     */
    val bindingLazy: Lazy<ExitViewModel> = lazy {
        ViewModelProvider(requireActivity()).get(ExitViewModel::class.java)
    }

    private val fingerHelperLazy = lazy {
        FingerHelper(ooOoooO_2.o0oOo0O0(byteArrayOf(), 107), Base64Decoder.decode(byteArrayOf(), 234), true, this)
    }
    /**
     * Holds whatever showOver returned; it stays null if the hint was never shown.
     */
    private var highlightView: View? = null

    var resultCallback: PairConsumer<Fragment, Boolean>? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentScenesPreBinding.inflate(inflater, parent, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading value here builds the helper even when no hint was ever shown.
        fingerHelperLazy.value.removeFromParent(highlightView)
    }

    fun sceneViewModel(): ExitViewModel = bindingLazy.value
    override fun onFirstVisible() {
        super.onFirstVisible()
        binding().sceneImage.setImageResource(sceneViewModel().settings.iconRes())
        binding().titleText.text = sceneViewModel().settings.content().title
        binding().messageText.text = sceneViewModel().settings.content().message
        binding().actionButton.text = sceneViewModel().settings.content().buttonText
        val target = binding().actionButton
        // The finger hint needs the button's final position, so wait for layout if necessary.
        if (target.isLaidOut && !target.isLayoutRequested) {
            // Skips the hint while the fragment is hidden.
            if (isVisible) {
                highlightView = fingerHelperLazy.value.showOver(binding().rootLayout, binding().actionButton, size = 130f)
            }
        } else {
            target.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself on the first layout pass means the hint is added at most
                    // once, even if the button is laid out again later.
                    target.removeOnLayoutChangeListener(this)
                    if (isVisible) {
                        highlightView = fingerHelperLazy.value.showOver(binding().rootLayout, binding().actionButton, size = 130f)
                    }
                }
            })
        }
        binding().actionButton.setOnClickListener {
            // The hint is taken down before the click is handled.
            fingerHelperLazy.value.removeFromParent(highlightView)
            OnButtonClickListener(this).onClick(it)
        }
        // After the configured delay, report the configured result once.
        viewScope.launch {
            // pollInterval is taken as seconds, so a value of 3 waits 3000 ms.
            delay(sceneViewModel().info.pollInterval * 1_000L)
            val result = sceneViewModel().settings.content().result
            resultCallback?.accept(this@ScenePreviewFragment, result)
            // Clearing the field drops the caller's reference and keeps this fragment from
            // invoking the callback again.
            resultCallback = null
        }
    }
}
