/*
 * Runs a scan screen that lists five Rule rows, tests each through EnvelopeTestViewModel and spins
 * a scan image until progress reaches 100. The step callbacks run in order: onStartStep attaches a
 * repeating rotation whose listener reports loading start and end to the view model, then moves on
 * at once. onRunStep builds and publishes the rows and tests every index, and onEndStep does
 * nothing. initObserver links three LiveData sources: connection info sets the charging flag,
 * items refreshes the scene holder and the adapter, and progress updates the text and, at 100 or
 * more, stops the rotation and calls finish.
 */
package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.base.BaseRecyclerAdapter
import app.model2.ActionConsumer
import com.app.scenes.R
import app.network.data.NetworkData as DataRepository
import app.cache.qqclean.EnvelopeTestScene as SceneInfoHolder
import com.app.scenes.databinding.ScenesFragmentEnvelopeTestBinding
import app.config.model.Rule
import app.net.check.Logger
import app.scenes.adapter.HostDelayAdapter
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory as ScenesViewModelFactory
import app.ui.scenes.envelopetest.EnvelopeTestAnimationListener
import com.app.scenes.ui.main.model.envelope.EnvelopeTestViewModel
import app.ui.scenes.envelopetest.EnvelopeTestLoadingObserver as SceneEventObserver
import com.drakeet.multitype.MultiTypeAdapter
import com.guard.core.runtime.text.StringBuilderHelper
import com.guard.util.runtime.SpanStyler
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment
import app.data.EventBroadcaster as EventLogger
import app.ui.text.span.style.SpanStyler as SpanHelper
import shield.strings.StringDecoder

/**
 * The ARouter route path lets this fragment be looked up and created by that string.
 */
@Route(path = "/redPack/fragment/envelope_test")
class EnvelopeTestFragment : LottieFragment<ScenesFragmentEnvelopeTestBinding, ScenesViewModel>() {
    companion object {
        /**
         * Runs once, when the class is initialized and before any instance exists; the returned
         * value is not kept.
         */
        init {
            StringBuilderHelper.decode(byteArrayOf(), 200)
        }
    }


    /**
     * Called with true by the progress observer when progress reaches 100; while null, reaching
     * 100 only tracks the event and cancels the rotation.
     */
    var finish: ActionConsumer<Boolean>? = null
    /**
     * Stays null until the adapter property is first read.
     */
    var delayAdapter: HostDelayAdapter? = null
    /**
     * Scoped to this fragment, unlike the activity-scoped ScenesViewModel returned by
     * getViewModel, so each fragment instance gets its own test state.
     */
    val testViewModel: EnvelopeTestViewModel by lazy {
        ViewModelProvider(this)[EnvelopeTestViewModel::class.java]
    }
    val itemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<Rule> {
        override fun onItemClick(view: View, position: Int, item: Rule) {
            // Reacts only to clicks on a row's tv_status view whose priority is negative; other
            // clicks are ignored.
            if (view.id == R.id.tv_status) {
                if (item.priority < 0) {
                    // charging is set by the connection observer in initObserver; it is false only
                    // while the network type is NOT_CONNECTED.
                    if (!testViewModel.charging) {
                        Toast.makeText(
                            requireContext(),
                            StringBuilderHelper.decode(byteArrayOf(), 36),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Does nothing if items has no value yet; the mutable copy is passed to
                        // testItem along with the clicked position.
                        testViewModel.items.value?.let {
                            val list = it.toMutableList()
                            val animation = createRotateAnimation()
                            animation.setAnimationListener(EnvelopeTestAnimationListener(this@EnvelopeTestFragment))
                            mBinding.ivScan.apply {
                                // setAnimation attaches the rotation rather than calling
                                // startAnimation, so it plays when the view is next drawn.
                                setAnimation(animation)
                            }

                            testViewModel.run {
                                // Only one row is retested here, so testCount is 1, whereas
                                // onRunStep sets it to the list size.
                                testCount = 1
                                startTime = System.currentTimeMillis()
                                testItem(list, position)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.scenes_fragment_envelope_test

    /**
     * Fetched from the activity with a factory, so fragments in the same activity share one
     * instance.
     */
    override fun getViewModel(): ScenesViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory())[ScenesViewModel::class.java]
    }

    override fun initObserver() {
        super.initObserver()
        DataRepository.instance.connectInfo.observe(viewLifecycleOwner, Observer { info: ConnectInfo ->
            Logger.logInfo(
                StringDecoder.decode(byteArrayOf(), 67),
                StringBuilderHelper.decode(byteArrayOf(), 99) + info
            )
            // Every network type other than NOT_CONNECTED counts as charging; the identity check
            // works because enum constants are singletons.
            testViewModel.charging = info.networkType !== ConnectInfo.NetworkType.NOT_CONNECTED
        })
        testViewModel.items.observe(
            viewLifecycleOwner,
            Observer<List<Rule>> { list: List<Rule> ->
                (mModel.requireScene() as? SceneInfoHolder)?.sceneItems = list
                // Reading adapter here creates it lazily on first use; it is attached only when
                // the resolve call returns null.
                if (SpanStyler.resolve(byteArrayOf(), 235, mBinding.recyclerView) == null) {
                    mBinding.recyclerView.adapter = adapter
                }
                adapter.items = list
                // The whole list is replaced, so every row is rebound.
                adapter.notifyDataSetChanged()
            })
        testViewModel.progress.observe(
            viewLifecycleOwner,
            Observer { a: Int ->
                mBinding.tvProgress.text = "$a%"
                // For example, 99 shows "99%" and sets the tip text, while 100 shows "100%",
                // tracks the event, cancels the rotation and calls finish.
                if (a >= 100) {
                    EventLogger.track(StringDecoder.decode(byteArrayOf(), 17))
                    mBinding.ivScan.animation?.cancel()
                    finish?.accept(true)
                } else {
                    mBinding.tvTip.text = StringBuilderHelper.decode(byteArrayOf(), 187)
                }
            })
    }

    override fun initView() {
        with(mBinding.layoutHeader) {
            // Colors are applied only for non-empty strings, because Color.parseColor throws
            // IllegalArgumentException on input it cannot parse.
            StringBuilderHelper.decode(byteArrayOf(), 84).let { if (it.isNotEmpty()) tvTitle.setTextColor(Color.parseColor(it)) }
            StringDecoder.decode(byteArrayOf(), 94).let { if (it.isNotEmpty()) tvSubtitle.setTextColor(Color.parseColor(it)) }

            val color = StringDecoder.decode(byteArrayOf(), 207)
            // When no highlight color is given, the title stays plain text; otherwise SpanHelper
            // colors it.
            val text = if (color.isEmpty()) StringBuilderHelper.decode(byteArrayOf(), 76) else SpanHelper.highlight(
                StringBuilderHelper.decode(byteArrayOf(), 76),
                arrayOf(),
                Color.parseColor(color)
            )
            tvTitle.text = text
        }
        // Changes to the ad-loaded state go to SceneEventObserver, which is given this fragment.
        mModel.adLoadedLiveData.observe(this, SceneEventObserver(this))
        with(mBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
        }
        // Makes the toolbar background transparent, takes the title from the scene style and
        // removes the navigation icon.
        with(mBinding.layoutToolbar) {
            viewBackground.apply {
                setBackgroundResource(android.R.color.transparent)
            }
            toolbar.apply {
                title = mModel.sceneStyle.title
                setNavigationIcon(null)
            }
        }
    }

    override fun onRunStep(next: ActionConsumer<Boolean>) {
        // Builds five rows, each with its own drawable, two strings, -1 and version 1.
        val list = arrayListOf<Rule>().apply {
            add(
                Rule(
                    R.drawable.scenes_ic_envelope_wx,
                    StringBuilderHelper.decode(byteArrayOf(), 33),
                    StringDecoder.decode(byteArrayOf(), 49),
                    -1,
                ).apply { version = 1 })
            add(
                Rule(
                    R.drawable.scenes_ic_envelope_zfb,
                    StringBuilderHelper.decode(byteArrayOf(), 62),
                    StringDecoder.decode(byteArrayOf(), 160),
                    -1,
                ).apply { version = 1 })
            add(
                Rule(
                    R.drawable.scenes_ic_envelope_qq,
                    StringDecoder.decode(byteArrayOf(), 97),
                    StringDecoder.decode(byteArrayOf(), 87),
                    -1,
                ).apply { version = 1 })
            add(
                Rule(
                    R.drawable.scenes_ic_envelope_dy,
                    StringBuilderHelper.decode(byteArrayOf(), 80),
                    StringDecoder.decode(byteArrayOf(), 196),
                    -1,
                ).apply { version = 1 })
            add(
                Rule(
                    R.drawable.scenes_ic_envelope_ks,
                    StringDecoder.decode(byteArrayOf(), 205),
                    StringBuilderHelper.decode(byteArrayOf(), 226),
                    -1,
                ).apply { version = 1 })
        }
        // Publishing the rows triggers the items observer, which fills the adapter.
        testViewModel.items.value = list
        testViewModel.run {
            startTime = System.currentTimeMillis()
            // With five rows, testCount is 5 and testItem is called for indexes 0 through 4, each
            // time with the full list.
            testCount = list.size
            list.mapIndexed { index, _ -> testItem(list, index) }
        }
    }

    /**
     * On first access, creates the HostDelayAdapter with the click listener, stores it in
     * delayAdapter and registers it for Rule rows.
     */
    val adapter: MultiTypeAdapter by lazy {
        delayAdapter = HostDelayAdapter().apply { onItemClickListener = itemClickListener }
        MultiTypeAdapter().apply {
            register(Rule::class, delayAdapter!!)
        }
    }

    override fun onLoadingChanged(loading: Boolean) {}

    override fun onEndStep(next: ActionConsumer<Boolean>) {}

    /**
     * Rotates the view 0 to 360 degrees around its own center every 2000 ms; a repeatCount of -1
     * repeats it until it is cancelled, and fillAfter keeps the last transformation.
     */
    fun createRotateAnimation(): RotateAnimation {
        val animation =
            RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 2000
        animation.repeatCount = -1
        animation.fillAfter = true
        animation.startOffset = 0
        return animation
    }

    override fun onStartStep(next: ActionConsumer<Boolean>) {
        val animation = createRotateAnimation()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                testViewModel.startLoadingStart()
            }

            // The rotation repeats forever, so this callback fires when it is cancelled, as the
            // progress observer does at 100.
            override fun onAnimationEnd(animation: Animation) {
                testViewModel.finishLoadingStart()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        mBinding.ivScan.apply { setAnimation(animation) }
        // Moves to the next step right away, without waiting for the rotation to start.
        next.accept(true)
    }
}
