/*
 * Shows tool items in a two-column grid, fed by a ToolsViewModel shared with the hosting activity.
 * initView resets TorchController, styles the header, sets the toolbar title and back navigation,
 * and installs the grid layout manager. initObserver then pushes each emission of toolsLiveData
 * into the lazily built adapter. Whenever the fragment stops or its view is destroyed, the torch
 * is turned off and every row is rebound.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools

import android.graphics.Color
import android.hardware.camera2.CameraManager
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import support.lifecycle.ViewModelProvider
import support.strings.StringDecoder
import app.module.common.context.AppContext
import app.ui.base.mvvm.BaseBindingFragment
import app.ui.base.mvvm.BaseViewModel
import app.module.scenes.R
import app.module.scenes.databinding.CleanupxFragmentToolsBinding
import app.tools.menu.MenuItemClickListener
import app.tools.menu.ToolsViewModel
import app.tools.menu.ToolsViewModelFactory
import app.tools.menu.torch.TorchController
import app.cleanup.tools.menu.ToolMenuAdapter
import app.cleanup.tools.model.ToolItem
import app.util.text.helper.StringBuilderHelper
import app.lottie.codec.Base64Decoder
import app.kits.core.support.log.Logs
import app.recycler.adapter.ClickedItem

@Route(path = "/cleanupx/fragment/tools")
class ToolsFragment : BaseBindingFragment<androidx.databinding.ViewDataBinding, BaseViewModel>() {

    /**
     * Built on first use; the outer label hands the click listener the ClickedItem itself rather
     * than the inner ToolMenuAdapter.
     */
    private val adapterLazy = lazy {
        ClickedItem().apply outer@{
            register(ToolItem::class.java, ToolMenuAdapter().apply {
                onItemClickListener = MenuItemClickListener(this@ToolsFragment, this@outer)
            })
        }
    }
    val adapter by adapterLazy

    override fun getLayoutId(): Int {
        return R.layout.cleanupx_fragment_tools
    }

    override fun getViewModel(): BaseViewModel {
        // Scoped to requireActivity(), so the same ToolsViewModel instance is shared across the
        // activity; this throws if the fragment is not attached.
        return ViewModelProvider(requireActivity(), ToolsViewModelFactory())
            .get(ToolsViewModel::class.java)
    }

    override fun initData() {
        Logs.logError(StringDecoder.decode(byteArrayOf(), 77), Base64Decoder.decode(byteArrayOf(), 38) + this)
    }

    override fun initObserver() {
        super.initObserver()
        Logs.logError(StringDecoder.decode(byteArrayOf(), 238), StringDecoder.decode(byteArrayOf(), 220) + this)
        (mModel as ToolsViewModel).toolsLiveData.observe(viewLifecycleOwner){
            val recyclerView = (mBinding as CleanupxFragmentToolsBinding).recyclerView
            // Attach the adapter only if the list has none yet
            if (StringBuilderHelper.invokeEncoded(byteArrayOf(), 102, recyclerView) == null) {
                (mBinding as CleanupxFragmentToolsBinding).recyclerView.adapter = adapter
            }
            // Each emission copies into a fresh list, so null items yield an empty list and clear
            // the grid; notifyDataSetChanged then redraws every row.
            val items = ArrayList<ToolItem>()
            it.items?.let { it1 -> items.addAll(it1) }
            adapter.setData(items)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        Logs.logError(StringDecoder.decode(byteArrayOf(), 242), Base64Decoder.decode(byteArrayOf(), 74) + this)

        // The flag is cleared both before and after assigning cameraManager; when the decoded name
        // is empty, the previous cameraManager is kept.
        TorchController.initialized = false
        if (StringDecoder.decode(byteArrayOf(), 93).isNotEmpty()) TorchController.cameraManager = AppContext.getContext()
            .getSystemService(StringDecoder.decode(byteArrayOf(), 93)) as CameraManager
        TorchController.initialized = false
        (mBinding as CleanupxFragmentToolsBinding).header.headerLayout
            .apply { StringDecoder.decode(byteArrayOf(), 164).let { if (it.isNotEmpty()) setBackgroundColor(Color.parseColor(it)) } }

        (mBinding as CleanupxFragmentToolsBinding).header.toolbar.apply {
            title = StringDecoder.decode(byteArrayOf(), 54)
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        (mBinding as CleanupxFragmentToolsBinding).recyclerView.apply {
            // Two columns, so each row holds two tool items.
            layoutManager = GridLayoutManager(this@ToolsFragment.context, 2)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0

        init {
            StringDecoder.decode(byteArrayOf(), 12)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Turning the torch off here and in onStop keeps it off once the screen is left, and
        // rebinding lets rows reflect that state.
        TorchController.turnOff()
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        TorchController.turnOff()
        adapter.notifyDataSetChanged()
    }

}
