/*
 * Hosts a routed web page in a fragment. When the activity is created, it reads navigation
 * parameters from a shared store and may fetch an interrupt service through the router. It then
 * hands the web view, title, resource and reload flag to an activity-scoped controller before
 * loading the URL. Back presses first walk the web view's history, and only when that is exhausted
 * does the host activity exit. The web view is stopped and destroyed along with the fragment's
 * view.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.launch
import com.module.web.core.databinding.WebBinding
import app.routing.navigation.RouteNavigator
import app.routing.navigation.WebViewController
import com.base.core.app.util.log.Logger
import com.base.core.app.ui.page.BaseBindingFragment
import com.base.core.app.ui.page.HostActivity
import com.base.core.app.ui.params.ParamStore
import com.shared.router.param.helper.util.ParamUtils
import com.strings.codec.core.impl.StringCodec
import oOOoOoO0.oOOO0oO0.ooOoooO_2

@Route(path = "/pipe/sense/web")
class WebFragment : BaseBindingFragment() {

    private var url: String = ""
    private var title: String = ""
    private var pageKey: String = StringCodec.decode(byteArrayOf(), 249)
    private var shouldReload: Boolean = false
    private var interruptServer: WebViewInterruptServer? = null

    /**
     * Keyed to the activity rather than this fragment, so every fragment in that activity shares
     * one controller instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WebViewController::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return WebBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no stored navigation parameters, setup stops here and the web view is never
        // configured or loaded.
        val params = ParamUtils.getParam(ParamStore.getInstance(), StringCodec.decode(byteArrayOf(), 86))
            as RouteNavigator.NavigationParams? ?: return
        url = params.name
        title = params.query
        pageKey = params.group
        shouldReload = params.flag

        // Must run before the binding block, because the resource lookup below reads
        // interruptServer.
        getInterruptServer()?.let { interruptServer = it }

        with(binding as WebBinding) {
            vm = viewModel
            // fall back to the default key when none was passed
            if (pageKey.isNullOrEmpty()) {
                pageKey = StringCodec.decode(byteArrayOf(), 189)
            }
            // Stays null when no interrupt service was found, and null is then passed straight to
            // setupWebView.
            val resource = interruptServer?.loadResource(pageKey)
            viewModel.setupWebView(webView, title, resource, shouldReload)

            resource?.onSetup(requireActivity(), requireActivity(), webView)
            viewModel.setCurrentUrl(url)
            backButton.setOnClickListener {
                viewModel.reloadLastUrl(webView)
            }
            // The URL loads last so the controller, resource hooks and current URL are all in
            // place before the first request.
            webView.loadUrl(url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            with(binding as WebBinding) {
                webView.stopLoading()
                webView.destroy()
            }
        } catch (e: Exception) {
        }
    }

    private fun getInterruptServer(): WebViewInterruptServer? {
        val router = ARouter.getInstance()
        val path = StringCodec.decode(byteArrayOf(), 194)
        if (path.isEmpty()) return null
        // The as? cast yields null when the routed object is missing or is not an interrupt
        // service.
        val service = router.build(path).navigation() as? WebViewInterruptServer
        return service
    }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            with(binding as WebBinding) {
                val handled = if (webView.canGoBack()) {
                    webView.goBack()
                    true
                } else false
                if (!handled) {
                    // Disabling the callback first lets later back presses reach other dispatcher
                    // handlers while the exit is in flight.
                    isEnabled = false
                    Logger.log(ooOoooO_2.o0oOo0O0(byteArrayOf(), 108))
                    (activity as? HostActivity)?.let { host ->
                        host.lifecycleScope.launch {
                            // Launched in the host's lifecycle scope, so the exit is cancelled if
                            // the host is destroyed first.
                            host.exit()
                        }
                    }
                }
            }
        }
    }

    override fun onFirstCreated(savedInstanceState: android.os.Bundle?) {
        super.onFirstCreated(savedInstanceState)
        // Using this fragment as the lifecycle owner removes the callback automatically when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }
}
