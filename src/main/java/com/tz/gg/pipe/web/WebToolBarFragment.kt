/*
 * Fragment reached through a router path that inflates a toolbar layout and, once the host
 * activity exists, sets the toolbar title from WebPage.Args held in ArgStore. Its navigation
 * button finishes the host activity.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import strings.codec.StringCodec
import app.module.feature.web.databinding.PiLayoutWebToolbarBinding
import app.module.feature.web.model.WebPage
import app.base.ui.kit.page.args.ArgStore
import app.base.ui.kit.page.fragment.BaseBindingFragment
import app.support.ext.kotlin.store.args.obtain

@Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment : BaseBindingFragment() {
    private var title: String = "" // Toolbar的标题
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val toolbarBinding = PiLayoutWebToolbarBinding.inflate(inflater, container, false)
        return toolbarBinding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
    }

    private fun setupToolbar() {
        // With no entry under this key, setup stops here and the toolbar keeps its layout
        // defaults, with no title or back handler.
        val args = ArgStore.instance.obtain(StringCodec.decode(byteArrayOf(), 56)) as WebPage.Args? ?: return
        title = args.title
        (binding as PiLayoutWebToolbarBinding).toolbar.title = title
        (binding as PiLayoutWebToolbarBinding).toolbar.setNavigationOnClickListener {
            // When detached, activity is null and the click does nothing.
            activity?.finish()
        }
    }
}
