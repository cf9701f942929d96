/*
 * Builds a full-width, wrap-content view holding a vertical list of ScenesLandingBase items, with
 * item clicks routed to a RecommendItemClickListener that receives this container. updateData
 * replaces the adapter's items and redraws the whole list. It relies on adapter already existing,
 * which the base constructor ensures by calling createView.
 */
package com.vellafen.module.viewContainer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.cleanup.res.R
import app.cleanup.res.databinding.AppDispatchers
import scenes.landing.ScenesLandingBase
import app.cleanup.scenes.list.delegate.ScenesLandingTypeDelegate
import app.cleanup.ui.recommend.RecommendItemClickListener
import app.common.adapter.ClickedItem

class RecommendViewContainer(context: Context) : BaseViewContainer<List<ScenesLandingBase>>(context) {
    lateinit var binding: AppDispatchers
    lateinit var adapter: ClickedItem

    fun updateData(context: Context, list: Any) {
        adapter.items = list as List<ScenesLandingBase>
        adapter.notifyDataSetChanged()
    }

    override fun createView(context: Context): View {
        // View is assigned here as well as in the base init, because the binding on the next line
        // reads view before createView returns.
        setView(androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(LayoutInflater.from(context), R.layout.cleanup_tx_reconmend, null, false).root)
        binding = DataBindingUtil.bind<AppDispatchers>(view)!!
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT)
        view.layoutParams = params
        val recyclerView = binding.recyclerView
        adapter = ClickedItem()
        // Every ScenesLandingBase item is drawn by this delegate, and its clicks go through it.
        val t = ScenesLandingTypeDelegate().apply { onItemClickListener = RecommendItemClickListener(this@RecommendViewContainer) }
        adapter.register(ScenesLandingBase::class, t)
        val layoutManger = LinearLayoutManager(context)
        layoutManger.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView.layoutManager = layoutManger
        recyclerView.adapter = adapter
        return view

    }
}
