/*
 * Shows a landing content screen that plays a two-part Lottie animation, fills the title,
 * subtitle, start button and bubble text from the shared ScenesViewModel, and places a guide
 * overlay on the start button. initView first calls setupViews, which hides the title texts, plays
 * frames 0–30 and shows the guide. When that first part ends or is cancelled, AnimationEndListener
 * reveals the texts and plays frames 30–268. The start button's label, its click target and the
 * bubble text are all chosen by the first item id of the scene info. The guide's root view is kept
 * in rootView so that it can be removed before each new showing and in onDestroyView.
 */
package app.lib.scenes.ui.landing.content.clean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.lifecycle.ViewModelProvider
import app.framework.component.base.core.holder.baseAppComponent
import app.model.AdKey
import app.nativead.NativeAdAdapter
import app.ui.base.mvvm.BaseBindingFragment
import app.lib.scenes.R
import app.lib.scenes.databinding.OneKeyCleanBinding
import app.scene.analytics.EventTracker
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory as ScenesViewModelFactory
import guide.ui.LottieGuideView
import com.drakeet.multitype.MultiTypeAdapter as ItemTypeAdapter
import app.landing.header.AdStatusConsumer as NativeAdListener
import kotlin.reflect.KClass
import app.lottie.text.StringBuilderHelper
import app.text.decode.core.util.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import oOOoOoO0.oOOO0oO0.ooOoooO_2

/**
 * Binds through mBinding and mModel from BaseBindingFragment; initView does all the setup, and
 * initData is empty.
 */
class OneKeyCleanContentFragment : BaseBindingFragment<OneKeyCleanBinding, ScenesViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_one_key_clean
    }

    override fun getViewModel(): ScenesViewModel {
        // Scoped to requireActivity(), so this fragment shares one ScenesViewModel with others in
        // the same activity; calling this before the fragment is attached throws.
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    /**
     * Holds the view returned by guideView.showAt, and is null until the guide is first shown. It
     * is passed to removeFromParent before each showAt and in onDestroyView, so at most one guide
     * overlay from this fragment is attached.
     */
    var rootView: View? = null

    private val guideView by lazy {
        LottieGuideView()
    }

    /**
     * The unchecked cast lets NativeAdAdapter be registered for AdKey items under KClass<Any>;
     * being lazy, requireActivity() runs only on first access.
     */
    private val adapter by lazy {
        ItemTypeAdapter().apply {
            @Suppress("UNCHECKED_CAST")
            register(AdKey::class as KClass<Any>, NativeAdAdapter(requireActivity(), NativeAdListener))
        }
    }

    override fun initView() {
        setupViews()
        mBinding.tvTitle.text = mModel.sceneStyle.title
        mBinding.tvSubTitle.text = mModel.sceneStyle.subtitle

        // The safe calls guard only against null lists or lookups, not against an empty collection
        // at index 0.
        val bean = mModel.getSceneList()?.get(0)?.getSceneItem()

        val recommendSceneId: Int? = mModel.getSceneInfo().items?.get(0)
        // The button label is the title of the scene with that id, so a null id or a failed lookup
        // leaves the button text null.
        val recommendSceneBean = recommendSceneId?.let { ScenesManager.getInstance().getScenes(it)?.getSceneItem()?.title }
        mBinding.tvStartBtn.text = recommendSceneBean
        // Copied into a val so the click lambda uses the id resolved here.
        val sceneId = recommendSceneId
        mBinding.tvStartBtn.setOnClickListener {
            // Only id 19 records a click event. Every non-null id then opens its scene, and a null
            // id makes the click do nothing.
            if (sceneId != null && sceneId == 19) {
                EventTracker.trackClick()
            }
            sceneId?.let {
                ScenesManager.getInstance().openScene(requireContext(), it)
            }
        }

        // The range is inclusive, 400 through 700. It is drawn once per initView and used only by
        // the 21 and 25 branches.
        val randomNum = (400..700).random()
        mBinding.tvBubbleContent.text = when (recommendSceneId) {
            2 -> {
                StringDecoder.decode(byteArrayOf(), 130).buildSpanned()
            }
            21 -> {
                // content is the decoded text with randomNum appended, and number is decoded text
                // built around the bare randomNum; buildSpanned then enlarges and colours number
                // inside content. An empty colour string becomes 0, which turns off all styling.
                // Any other string goes to Color.parseColor, which throws IllegalArgumentException
                // if it can't parse it.
                val builder = StringBuilder()
                StringBuilderHelper.appendDecoded(byteArrayOf(), 22, builder, randomNum)
                val content = StringBuilderHelper.appendDecodedAndBuild(byteArrayOf(), 140, builder)
                val number = StringBuilderHelper.appendDecodedAndBuild(byteArrayOf(), 193, StringBuilder().append(randomNum))
                content.buildSpanned(number, ooOoooO_2.o0oOo0O0(byteArrayOf(), 38).let { if (it.isEmpty()) 0 else Color.parseColor(it) })
            }
            22 -> {
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 137).buildSpanned()
            }
            23 -> {
                StringDecoder.decode(byteArrayOf(), 221).buildSpanned()
            }
            24 -> {
                StringDecoder.decode(byteArrayOf(), 185).buildSpanned()
            }
            6 -> {
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 14).buildSpanned()
            }
            25 -> {
                // Same build as case 21, with different decode arguments.
                val builder = StringBuilder()
                StringBuilderHelper.appendDecoded(byteArrayOf(), 142, builder, randomNum)
                val content = StringBuilderHelper.appendDecodedAndBuild(byteArrayOf(), 133, builder)
                val number = StringBuilderHelper.appendDecodedAndBuild(byteArrayOf(), 122, StringBuilder().append(randomNum))
                content.buildSpanned(number, ooOoooO_2.o0oOo0O0(byteArrayOf(), 170).let { if (it.isEmpty()) 0 else Color.parseColor(it) })
            }
            12 -> {
                StringDecoder.decode(byteArrayOf(), 228).buildSpanned()
            }
            19 -> {
                StringDecoder.decode(byteArrayOf(), 44).buildSpanned()
            }
            else -> {
                // Ids that no branch matches, and a null id, show the first scene item's
                // description, or null if there is none.
                bean?.description
            }
        }
    }


    /**
     * Sets a 24dp size (dip flag true) on the first occurrence of each non-null fragment. It
     * returns as soon as a fragment is missing, so later fragments stay plain: "abcd" with ("ab",
     * "x", "cd") styles only "ab". With no arguments, as every call here makes it, the text comes
     * back unstyled.
     */
    private fun String.buildSpanned(vararg fontText: String?): SpannableString {
        val spannableString = SpannableString(this)
        fontText.forEach {
            if (it != null) {
                val start = indexOf(it)
                if (start < 0) return spannableString
                val end = start + it.length
                spannableString.setSpan(AbsoluteSizeSpan(24, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }

    /**
     * Styles the text only when fontText is non-null, color is non-zero and fontText is found. It
     * then applies size 24dp and the colour to the first occurrence only: in "Free 512 MB" with
     * "512", that is chars 5 to 8. Otherwise the text comes back unstyled.
     */
    private fun String.buildSpanned(
        fontText: String?,
        @ColorInt color: Int,
    ): SpannableString {
        val spannableString = SpannableString(this)
        if (fontText != null && color != 0) {
            val start = indexOf(fontText)
            if (start >= 0) {
                val end = start + fontText.length
                spannableString.run {
                    setSpan(AbsoluteSizeSpan(24, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    StringBuilderHelper.setColorSpan(color, this, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return spannableString
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the guide overlay so it does not outlive the view hierarchy it was placed in.
        guideView.removeFromParent(rootView)
    }

    private fun setupViews() {
        mBinding.tvTitle.visibility = View.GONE
        mBinding.tvSubTitle.visibility = View.GONE
        mBinding.artAnim.apply {
            setAnimation(StringDecoder.decode(byteArrayOf(), 251))
            speed = 1f
            // A repeatCount of 1 plays frames 0–30 twice before onAnimationEnd fires. The setting
            // stays on the view, so the 30–268 part also plays twice.
            repeatCount = 1
            setMinAndMaxFrame(0, 30)
            addAnimatorListener(AnimationEndListener(this, this@OneKeyCleanContentFragment))
            playAnimation()
        }
        // isLaidOut with no pending layout means the button already has its final bounds, so the
        // guide can be placed at once; otherwise placing waits for the next layout pass.
        mBinding.tvStartBtn.let { targetView ->
            if (targetView.isLaidOut && !targetView.isLayoutRequested) {
                guideView.removeFromParent(rootView)
                // offsetY is 5dp rounded to pixels: at density 3.0 that gives 3 × 5 + 0.5 = 15.5,
                // truncated to 15 px.
                rootView = guideView.showAt(
                    mBinding.clContent,
                    mBinding.tvStartBtn,
                    9,
                    offsetY = (baseAppComponent.getContext().resources.displayMetrics.density * 5.0f + 0.5f).toInt(),
                    150f
                )
            } else {
                // Show the guide once the start button has been laid out
                targetView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removing the listener first makes it fire once, so later relayouts don't
                        // show the guide again.
                        view.removeOnLayoutChangeListener(this)
                        guideView.removeFromParent(rootView)
                        rootView = guideView.showAt(
                            mBinding.clContent,
                            mBinding.tvStartBtn,
                            9,
                            offsetY = (baseAppComponent.getContext().resources.displayMetrics.density * 5.0f + 0.5f).toInt(),
                            150f
                        )
                    }
                })
            }
        }

    }

    companion object {
        /**
         * A static nested class that takes the view and fragment explicitly rather than capturing
         * an outer instance.
         */
        private class AnimationEndListener(
            private val lottieView: LottieAnimationView,
            private val fragment: OneKeyCleanContentFragment,
        ) : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Clearing the listeners means the first end-or-cancel callback is the only one
                // that switches parts. Without this, finishing frames 30–268 would call
                // startAnimation again and replay that part.
                lottieView.removeAllAnimatorListeners()
                startAnimation(fragment)
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                lottieView.removeAllAnimatorListeners()
                startAnimation(fragment)
            }
        }

        private fun startAnimation(fragment: OneKeyCleanContentFragment) {
            // Reads views through fragment.mBinding, so it depends on the fragment's binding still
            // being in place when the first part finishes.
            fragment.mBinding.tvTitle.visibility = View.VISIBLE
            fragment.mBinding.tvSubTitle.visibility = View.VISIBLE
            fragment.mBinding.artAnim.apply {
                setMinAndMaxFrame(30, 268)
                playAnimation()
            }
        }
    }
}
