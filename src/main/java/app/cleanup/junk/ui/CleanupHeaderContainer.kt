/*
 * Drives the header of a junk-cleanup screen. createView inflates and binds the layout, and
 * bindData is then called again and again with a Criteria whose priority picks the header state.
 * Priorities 100 and 101 start a looping animation. 102 launches a coroutine that writes a
 * randomly chosen size summary, and 105 derives a clean state from item durations and shows a
 * result or a cleaned-amount message. lastStatus and lastSize carry the previous call's values
 * into the next one, and binding is lateinit, so createView must run before bindData, showResult
 * or buildSizeSummary.
 */
package app.cleanup.junk.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import app.base.common.ui.ext.util.ThemeUtils
import app.cache.util.ScopeHelper
import app.model2.Criteria
import app.model2.Section
import app.model3.ConfigParams
import app.ui.tabs.StorageUtils
import app.util.format.SizeFormatter
import app.cleanup.module.CleanDrawableIds
import app.cleanup.module.CleanLayoutIds
import app.cleanup.module.databinding.CleanupHeaderBinding
import app.common.crypto.codec.text.ByteStringDecoder
import com.vellafen.module.tx.TxUiHelper
import com.vellafen.module.viewContainer.BaseViewContainer
import kotlin.random.Random
import support.binding.BindingUtil
import support.text.StringDecoder

class CleanupHeaderContainer(
    context: Context,
    val mode: Int,
    private val onFinished: () -> Unit
) : BaseViewContainer<Criteria>(context) {

    /**
     * Priority from the previous bindData call. It lets a repeated 101 skip restarting the
     * animation and message.
     */
    private var lastStatus = 0
    lateinit var binding: CleanupHeaderBinding

    /**
     * Section id from the previous bindData call. The 105 branch treats it as the size before
     * cleaning, so a previous 50 MB and a current 10 MB gives a cleaned amount of 40 MB.
     */
    private var lastSize = 0L
    /**
     * Its key becomes the animation's image assets folder and its label the animation to load. It
     * has to be set before a 100 or 101 bind to have any effect.
     */
    var animationConfig: ConfigParams? = null

    /**
     * Hides the action view and calls onFinished only when size is under 1,024,000 bytes (1024 *
     * 1000, not 1 MiB). So 1,000,000 finishes, while 2,000,000 leaves the screen open.
     */
    fun showResult(size: Long) {
        binding.tvMessage.text = ByteStringDecoder.decode(byteArrayOf(), 150)
        binding.actionView.visibility = View.GONE
        if (size < 1024 * 1000) {
            onFinished.invoke()
        }
    }

    override fun bindData(context: Context, data: Criteria) {
        // Only modes 2 and 4 set a toolbar title. Any other mode keeps the layout's own title.
        when (mode) {
            2 -> {
                binding.header.toolbar.title = ByteStringDecoder.decode(byteArrayOf(), 49)
            }
            4 -> {
                binding.header.toolbar.title = StringDecoder.decodeBytes(byteArrayOf(), 252)
            }
        }

        binding.header.toolbar.setNavigationOnClickListener {
            (context as? Activity)?.onBackPressed()
        }

        when (data.priority) {
            100, 101 -> {
                // A 100 after a 100, or a 101 after a 100, replays the animation. Only a 101 after
                // a 101 is skipped.
                if (lastStatus != 101) {
                    binding.animView.apply {
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.RESTART
                        imageAssetsFolder = animationConfig?.key
                        // With a null config the assets folder is null and no animation is loaded,
                        // but playAnimation is still called.
                        if (!animationConfig?.label.isNullOrEmpty()) setAnimation(animationConfig?.label)
                        playAnimation()
                    }
                    binding.tvMessage.text = StringDecoder.decodeBytes(byteArrayOf(), 24)
                    binding.actionView.visibility = View.GONE
                }
            }

            102 -> {
                // Runs buildSizeSummary in the helper's scope rather than inline, so tvMessage is
                // updated after bindData returns.
                ScopeHelper.launch {
                    data.section?.let { buildSizeSummary(it) }
                }
            }

            105 -> {
                // The section id is used as a byte count here, and it is 0 when there is no
                // section.
                val size = data.section?.id ?: 0L
                // the last group of type 1 decides the state
                var duration = 0L
                data.section?.items?.forEach {
                    if (it.type == 1) {
                        duration = it.duration
                    }
                }
                // Only ordinals 0, 1 and 2 are handled. Any other state leaves the views
                // unchanged.
                when (TxUiHelper.getCleanState(duration).ordinal) {
                    0 -> {
                        showResult(size)
                    }

                    2 -> {
                        binding.contentBg.setBackgroundResource(CleanDrawableIds.cleanup_junk_waring)

                        // Uses lastSize from the previous call, so it shows the cleaned amount
                        // only if an earlier bind recorded the size before cleaning.
                        binding.tvMessage.text = TxUiHelper.formatCleanedText(lastSize - size, size)
                        binding.actionView.text = StringDecoder.decodeBytes(byteArrayOf(), 43)
                    }

                    1 -> {
                        binding.contentBg.setBackgroundResource(ThemeUtils.cleanBackgroundRes(this.context))

                        binding.tvMessage.text = TxUiHelper.formatCleanedText(lastSize - size, size)

                        with(binding.actionView) {
                            text = ByteStringDecoder.decode(byteArrayOf(), 94)
                        }
                    }
                }
            }
        }
        // Both values are updated after the branch runs, so every branch above reads the previous
        // call's values.
        lastStatus = data.priority
        lastSize = data.section?.id ?: 0L
    }

    override fun createView(context: Context): View {
        // Inflated without a parent and not attached. The container's owner places the returned
        // view.
        view =
            androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(LayoutInflater.from(context), CleanLayoutIds.cleanup_tencent_clean_header, null, false).root
        // The !! throws if the inflated root isn't bound to the header layout.
        binding = BindingUtil.bind<CleanupHeaderBinding>(view)!!

        binding.header.headerBg.setBackgroundResource(android.R.color.transparent)

        val animView = binding.animView
        // Both end and cancel pause the animation view. It stays paused until bindData calls
        // playAnimation again.
        animView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                animView.pauseAnimation()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animView.pauseAnimation()
            }
        })
        return view
    }

    fun buildSizeSummary(section: Section) {
        // Counts the files across all groups, with a missing list counting as 0. Groups of 3 and 5
        // give 8.
        val fileCount = section.items?.sumOf { (it.items?.size ?: 0).toLong() } ?: 0L
        val totalSize = section.id
        // Integer division truncates, so 20,971,519 bytes gives 19 and takes the small-size path
        // below.
        val sizeInMB = totalSize / (1024 * 1024)  // 转换为MB
        // The upper bound is exclusive, so type is 1, 2 or 3, and each call may show a different
        // summary.
        val type = Random.nextInt(1, 4) // 先确定类型

        val spannable = SpannableStringBuilder().apply {
            when (type) {
                1 -> TxUiHelper.appendSizeSummary(this, totalSize)

                // Under 20 MB, type 2 falls back to the same text as type 1.
                2 -> if (sizeInMB < 20) {
                    TxUiHelper.appendSizeSummary(this, totalSize)
                } else {
                    // 大文件类型
                    append(StringDecoder.decodeBytes(byteArrayOf(), 191))
                    val size = SizeFormatter.formatSize(totalSize)
                    val unit = SizeFormatter.formatUnit(totalSize)
                    append(
                        StorageUtils.createColoredText(
                            "$size$unit",
                            ByteStringDecoder.decode(byteArrayOf(), 27)
                        )
                    )

                    append(
                        StorageUtils.createColoredText(
                            ByteStringDecoder.decode(byteArrayOf(), 122),
                            StringDecoder.decodeBytes(byteArrayOf(), 14)
                        )
                    )

                    append(
                        StringDecoder.decodeBytes(byteArrayOf(), 212)
                    )
                    append(
                        StorageUtils.createColoredText(
                            ByteStringDecoder.decode(byteArrayOf(), 211),
                            ByteStringDecoder.decode(byteArrayOf(), 195)
                        )
                    )

                    // Integer division by 20, so 65 MB shows 3.
                    append(
                        StorageUtils.createColoredText(
                            (sizeInMB / 20).toString(),
                            ByteStringDecoder.decode(byteArrayOf(), 155)
                        )
                    )

                    append(
                        StorageUtils.createColoredText(
                            StringDecoder.decodeBytes(byteArrayOf(), 207),
                            StringDecoder.decodeBytes(byteArrayOf(), 1)
                        )
                    )
                }

                3 -> {
                    append(StringDecoder.decodeBytes(byteArrayOf(), 194))
                    append(
                        StorageUtils.createColoredText(
                            fileCount.toString(),
                            ByteStringDecoder.decode(byteArrayOf(), 68)
                        )
                    )
                    append(
                        StorageUtils.createColoredText(
                            ByteStringDecoder.decode(byteArrayOf(), 29),
                            StringDecoder.decodeBytes(byteArrayOf(), 240)
                        )
                    )
                    append(ByteStringDecoder.decode(byteArrayOf(), 36))
                    append(
                        StorageUtils.createColoredText(
                            ByteStringDecoder.decode(byteArrayOf(), 84),
                            ByteStringDecoder.decode(byteArrayOf(), 241)
                        )
                    )
                    // Type 3 combines the file count with the current storage usage percent from
                    // StorageUtils.
                    append(
                        StorageUtils.createColoredText(
                            StorageUtils.getStorageUsagePercent().toString(),
                            ByteStringDecoder.decode(byteArrayOf(), 12)
                        )
                    )
                }
            }
        }


        binding.tvMessage.text = spannable
    }
}

/**
 * An empty color returns the text unstyled. Otherwise the color string goes through
 * Color.parseColor, which throws IllegalArgumentException for an unparsable value, and the result
 * is passed to the overload that takes a color int.
 */
private fun StorageUtils.createColoredText(text: String, color: String): CharSequence =
    if (color.isEmpty()) text else createColoredText(text, Color.parseColor(color))
