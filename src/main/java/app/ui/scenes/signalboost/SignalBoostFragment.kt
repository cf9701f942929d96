/*
 * Runs the signal boost scene: it shows a level percentage from SignalBoostViewModel, writes a
 * random subtitle into the shared ScenesViewModel scene style, and plays the Lottie animation
 * through the start, run and end steps. signalViewModel is scoped to this fragment, while mModel
 * comes from the activity. onStartStep loops the animation until startBoosting calls back, then
 * plays it once and hands control to the step listener.
 */
package app.ui.scenes.signalboost

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import app.model2.ActionConsumer
import app.scenes.R
import app.scenes.databinding.SessionResult
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory
import app.common.ui.text.span.style.TextStyler
import app.ui.base.mvvm.BaseViewModel
import app.ui.common2.SpanUtils
import app.util.codec.ByteStringDecoder
import app.util.concat.StringBuilderDecoder
import com.vellafen.sceneslib.ui.LottieFragment
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import java.util.Locale
import kotlin.random.Random

/**
 * 信号提升页面
 */
class SignalBoostFragment : LottieFragment<androidx.databinding.ViewDataBinding, BaseViewModel>() {
    /**
     * Built on first access, so the fragment-scoped view model is only created when initData or
     * onStartStep reads it.
     */
    val signalViewModel: SignalBoostViewModel by lazy {
        ViewModelProvider(this, SignalBoostViewModelFactory()).get(SignalBoostViewModel::class.java)
    }

    override fun getLayoutId(): Int =
        R.layout.scenes_fragment_signal_boost

    /**
     * Scoped to the activity, so sceneStyle and adLoadedLiveData are shared with anything else
     * that gets ScenesViewModel from the same activity.
     */
    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(ScenesViewModel::class.java)

    @JvmField
    var onBoostChanged: ActionConsumer<Boolean>? = null

    /**
     * Picks a whole number from 10 to 20 inclusive, e.g. 14, formats it as a Float with the
     * default locale, and builds the subtitle from that text plus a decoded suffix. It then
     * forwards the flag to onBoostChanged if one is set.
     */
    override fun onLoadingChanged(pausedStateToRestore: Boolean) {
        // 随机取 10 到 20 之间的整数，格式化后写入场景副标题
        val formatted = String.format(
            Locale.getDefault(),
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 67),
            (10..20).random(Random).toFloat()
        )
        val builder = StringBuilder()
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 226, builder, formatted)
        (mModel as ScenesViewModel).sceneStyle.subtitle =
            builder.append(ByteStringDecoder.decode(byteArrayOf(), 37)).toString()
        onBoostChanged?.accept(pausedStateToRestore)
    }

    override fun initData() {
        super.initData()
        // Each level is truncated to an Int, so 73.9 shows as "73%", and that number is passed as
        // the keyword for size 67.
        signalViewModel.levelLiveData.observe(this) { value ->
            val text = value.toInt().toString()
            (mBinding as SessionResult).percentText.setText(
                SpanUtils.setTextSizeForKeywords(
                    "${text}%",
                    arrayOf(text),
                    67
                )
            )
        }
    }

    override fun initView() {
        val infoColor = ByteStringDecoder.decode(byteArrayOf(), 160)
        // Color.parseColor throws on a string it can't parse, so the info text is styled only when
        // a color string is present.
        if (infoColor.isNotEmpty()) {
        val infoText = TextStyler.styleText(
            ByteStringDecoder.decode(byteArrayOf(), 146),
            arrayOf(ooOoooO_2.o0oOo0O0(byteArrayOf(), 211)),
            Color.parseColor(infoColor)
        )
        (mBinding as SessionResult).infoBlock.infoText.setText(infoText)
        }

        (mModel as ScenesViewModel).adLoadedLiveData.observe(this, SceneStateObserver(this))
        (mBinding as SessionResult).headerBar.toolbarBackground.setBackgroundResource(android.R.color.transparent)
        val commonScenesHeaderBar = (mBinding as SessionResult).headerBar.toolbar
        commonScenesHeaderBar.title = (mModel as ScenesViewModel).sceneStyle.code
        commonScenesHeaderBar.navigationIcon = null
    }

    override fun onStartStep(listener: ActionConsumer<Boolean>) {
        (mModel as ScenesViewModel).playLoopAnimation((mBinding as SessionResult).animationView, listener)
        // The boosted flag is ignored: once startBoosting calls back, the animation plays once and
        // then the original step listener runs.
        val boostListener = ActionConsumer<Boolean> { isBoosted ->
            (mModel as ScenesViewModel).playOnceThen((mBinding as SessionResult).animationView, listener)
        }
        signalViewModel.startBoosting(boostListener)
    }

    override fun onRunStep(listener: ActionConsumer<Boolean>) {
        (mModel as ScenesViewModel).playAnimationThen((mBinding as SessionResult).animationView, listener)
    }

    /**
     * The end step plays the scene once before passing control to the listener.
     */
    override fun onEndStep(listener: ActionConsumer<Boolean>) {
        (mModel as ScenesViewModel).playSceneOnce((mBinding as SessionResult).animationView, listener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // 类加载时解码一次，结果未被使用
            ByteStringDecoder.decode(byteArrayOf(), 80)
        }
    }
}
