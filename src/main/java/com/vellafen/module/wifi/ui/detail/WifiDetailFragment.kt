/*
 * A routed fragment shows the details of one Wi-Fi network and a button to connect to it or
 * disconnect from it. initData takes a WifiInfo2 from the arguments into detail and asks the view
 * model to load the detail rows. initObserver puts each list the view model publishes into a
 * lazily built MultiTypeAdapter. initView styles the toolbar and picks the button's look from
 * detail.connected, so detail must already be set when it runs. The view model is scoped to the
 * host activity, so fragments of that activity share it.
 */
package com.vellafen.module.wifi.ui.detail

import android.os.Build
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.context.AppContexts
import app.ui.base.mvvm.BaseBindingFragment as BaseFragment
import app.ui.base.mvvm.BaseViewModel
import com.app.common.ext.setClickAction
import app.network.data.WifiInfo2
import com.app.module.wifi.R
import app.data.model.NamedResourceEntry as WifiDetailItem
import com.app.module.wifi.databinding.WifiFragmentDetailBinding
import app.wifi.detail.adapter.WifiItemAdapter as WifiDetailItemBinder
import wifi.detail.viewmodel.WifiDetailViewModel
import wifi.detail.viewmodel.WifiDetailViewModelFactory
import app.util.platform.LogUtil as WifiLog
import com.drakeet.multitype.MultiTypeAdapter
import com.runtime.reflect.call.ReflectInvoker
import ext.ui.common.views.ViewStyles.setTextColorRes
import oOOoOoO0.oOOO0oO0.ooOoooO_2

@Route(path = "/wifi/fragment/detail")
class WifiDetailFragment : BaseFragment<WifiFragmentDetailBinding, WifiDetailViewModel>() {


    companion object {
        const val defaultPosition = 0
    }


    /**
     * Only initData sets this, and only when arguments is non-null; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var detail: WifiInfo2

    override fun getLayoutId(): Int {
        return R.layout.wifi_fragment_detail
    }


    override fun getViewModel(): WifiDetailViewModel {
        // The store comes from requireActivity(), so the fragment must be attached, and the view
        // model outlives this fragment's view.
        return ViewModelProvider(requireActivity(), WifiDetailViewModelFactory())
            .get(WifiDetailViewModel::class.java)
    }

    override fun initData() {
        arguments?.let {
            // The !! throws NullPointerException when the arguments hold no parcelable under this
            // key.
            detail = it.getParcelable(ooOoooO_2.o0oOo0O0(byteArrayOf(), 243))!!
            WifiLog.log(
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 185),
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 103) + detail
            )
            // The loaded rows come back through detailsLiveData, which initObserver observes.
            mModel.loadDetails(detail)
        }
    }


    override fun initObserver() {
        super.initObserver()
        mModel.detailsLiveData.observe(this, Observer<List<Any>> { list ->
            // the adapter is read reflectively and only set once
            if (ReflectInvoker.invoke(byteArrayOf(), 4, mBinding.recyclerView) == null) {
                mBinding.recyclerView.adapter = adapter
            }
            // Each emission replaces the whole list, and notifyDataSetChanged then rebinds every
            // row instead of animating changes.
            adapter.items = list
            adapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        if (Build.VERSION.SDK_INT >= 23) {
            requireActivity().window?.decorView?.run {
                // reflective call on the decor view with the flag value 9216
                ReflectInvoker.invokeWithInt(byteArrayOf(), 25, this, 9216)
            }
        }
        mBinding.includeHeader.toolbarBackground.setBackgroundResource(R.color.white)
        mBinding.includeHeader.toolbar.apply {
            title = ooOoooO_2.o0oOo0O0(byteArrayOf(), 222)
            setTitleTextColor(
                ResourcesCompat.getColor(
                    AppContexts.getResources2(),
                    R.color.OpenColorTextBlack,
                    null
                )
            )
            navigationIcon =
                AppContexts.getResources2().getDrawable(
                    R.drawable.wifi_icon_back_black,
                    null
                )
            setNavigationOnClickListener {
                // Back is only signalled through backEvent; the fragment does not pop itself.
                mModel.backEvent.value = true
            }

        }

        val layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.layoutManager = layoutManager

        mBinding.actionButton.run {
            // The style and label are set once, from connected as it is when the view is built.
            if (detail.connected) {
                setBackgroundResource(R.drawable.wifi_shape_round_bg_gray)
                text = ooOoooO_2.o0oOo0O0(byteArrayOf(), 3)
                setTextColorRes(this, R.color.base_text_black)
            } else {
                setBackgroundResource(R.drawable.scenes_shape_btn_green)
                text = ooOoooO_2.o0oOo0O0(byteArrayOf(), 128)
                setTextColorRes(this, R.color.base_text_white)
            }
            setClickAction(this) {
                // connected is read again at click time, so the action taken follows the current
                // value even if the button's look is stale.
                if (detail.connected) {
                    mModel.disconnectWifi(requireActivity(), detail)
                } else
                    mModel.connectWifi(requireActivity(), detail)


            }

        }
    }

    /**
     * The adapter is built on first use and then reused. Only WifiDetailItem has a binder
     * registered, so the list should hold only that type.
     */
    val adapter by lazy {
        val multiTypeAdapter = MultiTypeAdapter()
        multiTypeAdapter.register(WifiDetailItem::class, WifiDetailItemBinder())
        multiTypeAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
