/*
 * Builds and shows a guide inside invoke, which ShowGuideLambda hands to GuideHelper.showGuide.
 * The click listeners receive this action so they can reach owner and its fragment, and the show
 * and dismiss consumers share one Ref. The fragment's guide field is the shared state: the old
 * guide is dismissed first and the new one is stored last, where ScaleDelayCoroutine later reads
 * it.
 */
package app.scale.guide

import app.base.core.util.AppComponentHolder
import app.dazibao.R
import app.dazibao.guide.GuideCallback
import app.dazibao.guide.GuideClickListener
import app.lottie.invoke.ResourceCalls
import app.scale.component.CloseButtonComponent
import app.scale.component.ImageComponent
import com.mc.cpyr.guide.Guide
import kotlin.jvm.internal.Ref

/**
 * Dismisses the guide that is already shown, then builds and shows a new guide
 * on the target view and keeps it on the owner.
 */
class ShowGuideAction(
    val owner: ShowGuideLambda
) : () -> Unit {

    override fun invoke() {
        // One holder shared by the show and dismiss consumers below; it starts null.
        val ref = Ref.ObjectRef<Guide>()
        ref.element = null

        val fragment = owner.fragment
        // Dismissing first keeps two guides from stacking; nothing happens when none is stored.
        fragment.guide?.dismiss()

        val activity = owner.activity

        val targetView = owner.view
        val skipAction = SkipButtonClickListener(this)
        val nextAction = GuideCloseClickListener(this)
        val showAction = GuideLifecycleConsumer(this, ref)
        val dismissAction = AnimatorDismissConsumer(ref)

        val builder = Guide.Builder()
        builder.setTargetView(targetView)
        builder.setRadius(178)
        // 8dp converted to pixels
        builder.setOffsetX(
            (ResourceCalls.displayMetrics(
                ByteArray(0), 40, AppComponentHolder.baseAppComponent.application().resources
            ).density * 8.0f + 0.5f).toInt()
        )
        // Same rounding as X: a density of 2.75 gives 22.5, truncated to 22 pixels.
        builder.setOffsetY(
            (ResourceCalls.displayMetrics(
                ByteArray(0), 40, AppComponentHolder.baseAppComponent.application().resources
            ).density * 8.0f + 0.5f).toInt()
        )
        // Neither touches nor cancelling close the guide, so closing is left to the wired
        // listeners or other code.
        builder.config.dismissOnTouch = false
        builder.setCancelable(false)
        builder.setCallback(GuideCallback(showAction, dismissAction))
        builder.setClickListener(GuideClickListener(skipAction, ScaleClickListener))
        builder.addComponent(ImageComponent(R.drawable.dazibao_img_guide_click_1))
        builder.addComponent(CloseButtonComponent(nextAction))
        val guideObj: Guide = builder.build(activity)
        guideObj.show(activity)
        // Stored after show so the next invoke and ScaleDelayCoroutine can dismiss it.
        fragment.guide = guideObj
    }
}
