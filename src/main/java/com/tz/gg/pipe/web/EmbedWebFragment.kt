/*
 * Shows a page with a toolbar that hosts an inner web page in its container. In onActivityCreated
 * it injects the routed arguments, then sets the toolbar title and the back action. It stores the
 * url and the extra script in ParamStore. On a first creation only, it builds a WebFragment
 * through the router with the same two values and adds it as a child fragment.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.module.res.main.databinding.WebEmbedBinding
import app.lottie.codec.Base64Decoder
import lib.strings.StringDecoder
import app.common.ui.page.base.core.BaseBindingFragment
import app.common.ui.page.base.core.HostActivity
import app.common.ui.page.base.core.WebFragment
import app.routing.android.core.launcher.Router
import app.routing.navigation.RouteNavigator
import com.base.core.app.ui.params.ParamStore
import com.strings.codec.core.impl.StringCodec

@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : BaseBindingFragment() {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return WebEmbedBinding.inflate(inflater, group, false)
    }

    @JvmField
    @Autowired(name = "title", required = false)
    var title: String? = ""

    @JvmField
    @Autowired(name = "webUrl")
    var webUrl: String? = ""

    @JvmField
    @Autowired(name = "extJs", required = false)
    var extJs: String? = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run before the fields are read below, because until then they still hold their
        // empty-string defaults.
        Router.getInstance().inject(this)

        (binding as WebEmbedBinding).toolbar.setTitle(title)

        (binding as WebEmbedBinding).toolbar.setNavigationOnClickListener {
            (activity as? HostActivity)?.exit()
        }

        // Builds the inner web page and places it into the container
        ParamStore.getInstance().put(StringCodec.decode(byteArrayOf(), 86), RouteNavigator.NavigationParams(webUrl ?: "", query = extJs ?: ""))
        // If the decoded path is empty, no inner page is built, and the container stays empty.
        val path = StringDecoder.decode(byteArrayOf(), 93)
        // a recreated page keeps the web page that was restored with it
        if (path.isEmpty() || savedInstanceState != null) return
        // The navigation result is cast to WebFragment, so a route that resolves to any other type
        // throws here.
        val webFm = Router.getInstance().build(path)
                .withString(Base64Decoder.decode(byteArrayOf(), 88), webUrl)
                .withString(Base64Decoder.decode(byteArrayOf(), 91), extJs)
                .navigation() as WebFragment

        // The child is added under a tag, and after a recreation the child manager restores it,
        // which the early return above relies on.
        childFragmentManager.beginTransaction()
                .add((binding as WebEmbedBinding).container.id, webFm, StringDecoder.decode(byteArrayOf(), 124))
                .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
