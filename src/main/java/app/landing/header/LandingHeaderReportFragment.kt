/*
 * Fills a scene report header from the scene data. initData takes a numeric size from the scene
 * title, keeps the larger of it and a stored value in the report model's LiveData, and shows it
 * through an observer. initView fills the title, total, estimated, mid/max/min and percentage
 * texts. Both use the activity-scoped ScenesViewModel and a fragment-scoped DurationFormatter, and
 * initView reads the unitMillis that initData sets, so it relies on initData running first. When
 * the scene entry is enabled, a LottieGuideView is attached after the category text is laid out,
 * and the view it returns is kept in headerView so it can be removed before a re-show and in
 * onDestroyView.
 */
package app.landing.header

import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import app.common.core.lib.base.holder.AppComponentHolder
import com.base.core.common.util.format.SizeFormatter
import core.common.base.util.pref.store.AppPrefs as KvStore
import app.ui.base.mvvm.BaseBindingFragment
import app.ui.base.mvvm.BaseViewModel
import guide.ui.LottieGuideView
import app.module.scenes.R
import app.module.scenes.databinding.FragmentLandingHeaderReportBinding
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory
import app.data.EventBroadcaster
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class LandingHeaderReportFragment :
    BaseBindingFragment<FragmentLandingHeaderReportBinding, ScenesViewModel>() {

    /**
     * Created on first access only. getManager and onDestroyView both read value, so either one
     * creates the guide view if nothing has used it yet.
     */
    private val managerLazy = lazy { LottieGuideView() }
    /**
     * ViewModelProvider(this) scopes this model to the fragment, so other fragments of the
     * activity get their own instance.
     */
    private val reportModelLazy = lazy {
        ViewModelProvider(this).get(DurationFormatter::class.java)
    }
    val reportModel: DurationFormatter by reportModelLazy

    /**
     * Holds what showAt returned, so the previous guide can be removed before a new one is shown
     * and again when the view is destroyed.
     */
    var headerView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_report
    }

    override fun getViewModel(): ScenesViewModel {
        // Scoped to the activity, so every fragment of that activity that asks for it gets the
        // same ScenesViewModel.
        return ViewModelProvider(requireActivity(), ViewModelFactory())
            .get(ScenesViewModel::class.java)
    }

    override fun initData() {
        // The title must parse as a whole number, or toLong throws NumberFormatException. For
        // example, "4096" gives 4096, which becomes the model's unitMillis.
        val id = mModel.sceneStyle.title.toString().toLong()
        reportModel.unitMillis = id

        // the larger of the stored and the current value is shown; a new maximum is stored
        val spString = KvStore
        val latestId = spString.getLong(
            ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 123), 0L
        )
        // With a stored 5,000 and an id of 3,000, 5,000 is shown and nothing is written. On a tie
        // the else branch runs and id is written again.
        val latest = if (latestId > id) {
            latestId
        } else {
            spString.putLong(
                ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 48), id
            )
            id
        }
        reportModel.sizeLiveData.value = latest

        // The value is set before the observer is added. LiveData hands the current value to the
        // observer once the fragment is at least started, and again on every later set.
        reportModel.sizeLiveData.observe(this) {
            // The cast requires sizeLiveData to hold a Long.
            val sizeValue = SizeFormatter.instance.formatSize(it as Long)
            val sizeUnit = SizeFormatter.instance.formatUnit(it)
            val latestText = mBinding.tvLatestSize
            latestText.text = ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOO00O0o(byteArrayOf(), 84, latestText)
                .append(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 118))
                .append(sizeValue).append(sizeUnit)
                .append(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 36)).toString()
        }
    }

    override fun initView() {
        EventBroadcaster.reportError(
            ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 173)
        )

        val style = mModel.sceneStyle
        val sceneTitle = style.title
        var titleText = ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 11)
        if (ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 223) != sceneTitle) {
            val builder = StringBuilder().append(sceneTitle.toString())
            titleText = ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.ooooO000(byteArrayOf(), 7, builder)
        }
        mBinding.tvTitle.text = titleText

        // The total shows the same unitMillis that initData parsed from the title.
        val sizeValue = SizeFormatter.instance.formatSize(reportModel.unitMillis)
        val sizeUnit = SizeFormatter.instance.formatUnit(reportModel.unitMillis)
        mBinding.tvTotalSize.text = sizeValue + sizeUnit +
            ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 136)

        // Dividing by a factor in [4, 5) puts the estimate between a fifth and a quarter of the
        // total. For example, 100,000,000 / 4.5 rounds to 22,222,222.
        val oldWall = (reportModel.unitMillis / (4.0 + Math.random())).roundToLong()
        val oldValue = SizeFormatter.instance.formatSize(oldWall)
        val oldUnit = SizeFormatter.instance.formatUnit(oldWall)
        mBinding.tvEstimatedSize.text = oldValue + oldUnit +
            ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 162)

        // The three texts below each use the report model's own formatElapsed rather than
        // SizeFormatter.
        val midValue = reportModel.formatElapsed(reportModel.midSize)
        val maxValue = reportModel.formatElapsed(reportModel.maxSize)
        val minValue = reportModel.formatElapsed(reportModel.minSize)
        val midText = mBinding.tvMidSize
        midText.text = ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOO00O0o(byteArrayOf(), 203, midText)
            .append(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 17)).append(midValue).toString()
        val maxText = mBinding.tvMaxSize
        maxText.text = ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.Oooo000(byteArrayOf(), 13, maxText)
            .append(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 75))
            .append(maxValue).toString()
        val minText = mBinding.tvMinSize
        minText.text = ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.Oooo000(byteArrayOf(), 83, minText)
            .append(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 97))
            .append(minValue).toString()

        // The band string from calcDesk4Ads is passed together with the builder to a helper before
        // the suffix is appended.
        val desk = calcDesk4Ads(reportModel.unitMillis)
        val percentText = mBinding.tvPercent
        val percentBuilder = ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oOO00O0o(byteArrayOf(), 248, percentText)
        ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o0o0Oo(byteArrayOf(), 159, percentBuilder, desk)
        percentText.text = percentBuilder
            .append(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 111)).toString()

        // The guide container and category row are set up only when the scenes manager reports the
        // entry as enabled. Otherwise they are left as the layout defines them.
        if (ScenesManager.getInstance().isEntryEnabled()) {
            mBinding.clGuideContainer.visibility = View.VISIBLE
            val categories = mModel.getSceneInfo().items
            // A null items list gives a null category and an empty text. A non-null list must hold
            // at least one item, or get(0) throws.
            val category = categories?.get(0)
            mBinding.tvCategory.text = category?.let { ScenesManager.getInstance().getScenes(it)?.getSceneItem()?.title }
            mBinding.tvCategory.setOnClickListener(SceneClickListener(this, category))

            // Runs once the category text has a size. The old guide view is removed first, so
            // repeated layouts never stack two guides.
            mBinding.tvCategory.doOnLayout {
                managerLazy.value.removeFromParent(headerView)
                // The offset is the returned density times -30, plus 0.5, then truncated toward
                // zero. At density 2.0 this gives -59.5, which becomes -59.
                headerView = managerLazy.value
                    .showAt(
                        mBinding.clGuideContainer,
                        mBinding.clGuideAnchor,
                        20,
                        (ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o000Ooo(
                            byteArrayOf(), 40,
                            AppComponentHolder.baseAppComponent.getContext().resources
                        ).density * -30.0f + 0.5f).toInt(),
                        100.0f
                    )
            }
        }
    }

    fun getManager(): LottieGuideView = managerLazy.value

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the guide view along with the fragment's views. This call creates the manager
        // if it was never used.
        managerLazy.value.removeFromParent(headerView)
    }

    // maps the value onto a percentage band, counted in steps of 8 MiB
    private fun calcDesk4Ads(adsTime: Long): String {
        val min = 0
        // 8,388,608. Every band limit below is a multiple of this.
        val max = 1024 * 1024 * 8
        // Bands are tried in order, so the third branch effectively covers max*4+1 to max*10. For
        // example, 2*max falls in the second branch: (max/max)/3*10+10 = 13.33, which rounds to
        // 13.
        return when (adsTime) {
            in min..max -> {
                (adsTime.toFloat() / max * 10 + 0).roundToInt().toString()
            }
            in max + 1..max * 4 -> {
                ((adsTime - max).toFloat() / max / 3 * 10 + 10).roundToInt().toString()
            }
            in 1..max * 10 -> {
                ((adsTime - max * 4).toFloat() / max / 6 * 10 + 20).roundToInt().toString()
            }
            in max * 10 + 1..max * 20 -> {
                ((adsTime - max * 10).toFloat() / max / 10 * 10 + 30).roundToInt().toString()
            }
            in max * 20 + 1..max * 50 -> {
                ((adsTime - max * 20).toFloat() / max / 30 * 10 + 40).roundToInt().toString()
            }
            in max * 50 + 1..max * 100 -> {
                ((adsTime - max * 50).toFloat() / max / 25 * 10 + 50).roundToInt().toString()
            }
            in max * 100 + 1..max * 200 -> {
                ((adsTime - max * 100).toFloat() / max / 100 * 15 + 70).roundToInt().toString()
            }
            in max * 200 + 1..max * 500L -> {
                ((adsTime - max * 200).toFloat() / max / 300 * 13 + 85).roundToInt().toString()
            }
            else -> {
                // Reached for negative values and for values above max*500, which is
                // 4,194,304,000.
                oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 105)
            }
        }
    }

}
