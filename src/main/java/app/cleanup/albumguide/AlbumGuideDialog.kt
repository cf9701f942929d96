/*
 * Runs a step-by-step guide dialog whose current step lives in an observed property. Each
 * assignment to step stores a value through MmkvStore, switches between the two view groups and,
 * for steps 0 and 1, starts a looping Lottie animation; any value outside 0 to 2 closes the
 * dialog. onCreateView inflates the binding, seeds step from GuideStepStore, wires the buttons to
 * advance it and builds a multi-colored title. The binding must be assigned before step is
 * written, because the observer reads it.
 */
package app.cleanup.albumguide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.ui.base.dialog.BaseBindingDialog
import app.common.ui.base.util.drawable.round.RoundCornerDrawable
import app.common.ui.base.util.screen.ScreenSize
import app.core.security.strings.codec.ByteStringDecoder
import app.settings.MmkvStore
import app.gallery.settings.prefs.GuideStepStore
import app.gallery.ui.databinding.AlbumGuideBinding
import ooOoooO.o000O.o000ooOO.span.SpanFactory
import com.airbnb.lottie.LottieAnimationView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import shared.text.StringDecoder

class AlbumGuideDialog : BaseBindingDialog() {
    companion object {
    }

    lateinit var binding: AlbumGuideBinding

    /**
     * Starts at -1 without triggering the observer; the real step arrives in onCreateView, and
     * that assignment is the first to run afterChange.
     */
    private var step  by StepObserver(-1, -1,this)

    // Updates the guide page every time the step changes
    class StepObserver(private val capturedValue: Int, initialValue: Int, private val companion: AlbumGuideDialog) :  ObservableProperty<Int>(initialValue) {
        // Runs after the backing value is set, so companion.step already equals newValue here; it
        // fires on every assignment, even one that repeats the current step.
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int
        ) {
            // Steps 0 and 1 share the same layout and differ only in the stored value and message;
            // playAnimation then picks its assets by whether step is 0.
            if(companion.step == 0){
                MmkvStore.saveValue(StringDecoder.decode(byteArrayOf(), 27))
                companion.binding.apply {
                    stepOneGroup.visibility = View.GONE
                    stepTwoGroup.visibility = View.VISIBLE
                    messageView.text = StringDecoder.decode(byteArrayOf(), 125)
                }
                companion.playAnimation()
            }else if (companion.step == 1){
                MmkvStore.saveValue(StringDecoder.decode(byteArrayOf(), 86))
                companion.binding.apply {
                    stepOneGroup.visibility = View.GONE
                    stepTwoGroup.visibility = View.VISIBLE
                    messageView.text = StringDecoder.decode(byteArrayOf(), 138)
                }
                companion.playAnimation()
            }else if (companion.step == 2){
                // Step 2 shows the first group again and starts no animation.
                MmkvStore.saveValue(ByteStringDecoder.decode(byteArrayOf(), 3))
                companion.binding.apply {
                    stepOneGroup.visibility = View.VISIBLE
                    stepTwoGroup.visibility = View.GONE
                }
            }else{
                // Any other value, including a stored value outside 0 to 2 loaded in onCreateView,
                // dismisses the dialog.
                companion.dismiss()
            }
        }
    }



    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?)= AlbumGuideBinding.inflate(inflater, group, false).also {
        binding = it
        // Must follow binding = it, since this assignment runs afterChange, which touches the
        // binding; a loaded value outside 0 to 2 dismisses at once.
        step = GuideStepStore.getInstance().loadValue()

        it.cancelButton.setOnClickListener {
            dismiss()
        }
        // Advances 0 to 1 and 1 to 2; a tap at step 2 or any other value dismisses the dialog.
        it.nextButton.setOnClickListener {
            when(step) {
                0 -> {
                    step = 1
                }

                1 -> {
                    step = 2
                }

                else -> {
                    dismiss()
                }
            }
        }
        // Follows the same transitions as nextButton.
        it.infoButton.setOnClickListener {
            when(step) {
                0 -> {
                    step = 1
                }

                1 -> {
                    step = 2
                }

                else -> {
                    dismiss()
                }
            }
        }

        val spanFactory = SpanFactory()
        // Concatenates four separately colored segments into the title; for each one, an empty
        // decoded color string gives color 0 instead of being passed to Color.parseColor.
        val finalDescription = SpannableStringBuilder().apply {
            append(
                spanFactory.createColoredText(
                    ByteStringDecoder.decode(byteArrayOf(), 210),
                    ByteStringDecoder.decode(byteArrayOf(), 14).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
                )
            )
                .append(
                    spanFactory.createColoredText(
                        ByteStringDecoder.decode(byteArrayOf(), 54),
                        ByteStringDecoder.decode(byteArrayOf(), 94).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
                    )
                )
                .append(
                    spanFactory.createColoredText(
                        ByteStringDecoder.decode(byteArrayOf(), 183),
                        ByteStringDecoder.decode(byteArrayOf(), 108).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
                    )
                )
                .append(
                    spanFactory.createColoredText(
                        StringDecoder.decode(byteArrayOf(), 12),
                        StringDecoder.decode(byteArrayOf(), 31).let { if (it.isEmpty()) 0 else Color.parseColor(it) }
                    )
                )
        }

        it.titleView.text = finalDescription

    }

    override fun createBackground() = RoundCornerDrawable(context, 0)

    /**
     * Peek and max heights are read from ScreenSize on every access rather than stored.
     */
    override val peekHeight get() = ScreenSize.dialogPeekHeight()

    override val maxHeight get() = ScreenSize.dialogMaxHeight()

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Cancels any running playback first, so the asset set for the new step replaces the old one
     * instead of playing over it.
     */
    fun playAnimation(){
        binding.animationView.apply {
            if (isAnimating){
                cancelAnimation()
            }
            // -1 repeats without end and 1 restarts from the first frame on each loop, matching
            // Lottie's INFINITE and RESTART constants.
            repeatCount = -1
            repeatMode = 1
            // One listener is added per call and is removed only when playback ends or is
            // cancelled, so the cancelAnimation above clears the previous call's listener when
            // that animation was still running.
            addAnimatorListener(LottieStopListener(this))

            // Step 0 uses one image folder and animation file, and every other step uses the other
            // pair; the folder is set before setAnimation so the animation's images resolve from
            // it.
            if (step != 0){
                imageAssetsFolder = ByteStringDecoder.decode(byteArrayOf(), 6)
                ByteStringDecoder.decode(byteArrayOf(), 40).also { setAnimation(it) }
            }else{
                imageAssetsFolder = ByteStringDecoder.decode(byteArrayOf(), 190)
                ByteStringDecoder.decode(byteArrayOf(), 171).also { setAnimation(it) }

            }
            playAnimation()

        }
    }

    /**
     * Clears every animator listener on the view, not only itself, on end or cancel; with infinite
     * repeat this normally happens through cancelAnimation.
     */
    class LottieStopListener(
        private val lottieView: LottieAnimationView
    ) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            lottieView.removeAllAnimatorListeners()
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            lottieView.removeAllAnimatorListeners()
        }
    }
}
