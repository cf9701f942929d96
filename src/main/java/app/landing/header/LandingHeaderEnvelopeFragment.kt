/*
 * Shows the current scene's envelope rules as a vertical list. The view model is scoped to the
 * host activity, so it is shared with the other header fragments. initData takes the rule list
 * from the scene. initView then sorts a copy and gives it to a click-aware adapter whose Rule rows
 * show their delay, so initView needs initData to have run first.
 */
package app.landing.header

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.lib.scenes.databinding.LandingHeaderEnvelopeBinding
import app.config.model.Rule
import app.cache.qqclean.EnvelopeTestScene
import app.scenes.adapter.HostDelayAdapter
import app.scenes.ui.anim.ScenesViewModel
import app.scenes.ui.anim.ViewModelFactory
import app.ui.base.mvvm.BaseBindingFragment
import app.ui.base.mvvm.BaseViewModel
import app.recycler.adapter.ClickedItem

class LandingHeaderEnvelopeFragment : BaseBindingFragment<androidx.databinding.ViewDataBinding, BaseViewModel>() {
    /**
     * Stays null unless the scene is an EnvelopeTestScene, and then no rows are set.
     */
    private var envelopes: List<Rule>? = null
    override fun getLayoutId(): Int {
        return app.lib.scenes.R.layout.scenes_fragment_landing_header_envelope
    }

    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(ScenesViewModel::class.java)


    override fun initData() {
        val scene = (mModel as ScenesViewModel).requireScene()
        if (scene is EnvelopeTestScene) {
            envelopes = scene.sceneItems
        }
    }

    override fun initView() {
        val recyclerView = (mBinding as LandingHeaderEnvelopeBinding).recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapter by lazy {
            val delayAdapter = HostDelayAdapter().apply {
                this.showDelay = true
            }
            ClickedItem().apply {
                register(Rule::class, delayAdapter)
            }
        }
        (mBinding as LandingHeaderEnvelopeBinding).recyclerView.adapter = adapter
        adapter.run {
            if (!envelopes.isNullOrEmpty()) {
                val list = envelopes!!.toMutableList()
                // Uses Rule's natural order on the copy, leaving the scene's own list unsorted.
                list.sort()
                setData(list)
            }
            // Runs even when no data was set, so the list redraws empty.
            notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
