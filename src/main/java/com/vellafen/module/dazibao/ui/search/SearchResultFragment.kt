/*
 * Shows search results in a WebView. onActivityCreated injects the route argument, sets up the
 * WebView through an activity-scoped controller and loads a target built from the search text. The
 * toolbar's back action first goes through the controller's back handling and otherwise exits the
 * host. onDestroyView stops and destroys the WebView.
 */
package com.vellafen.module.dazibao.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.framework.base.core.common.page.BaseBindingFragment
import app.framework.base.core.common.page.HostActivity
import com.module.feature.main.databinding.CleanupItem
import search.viewmodel.SearchViewModel
import com.text.builder.util.StringBuilderDecoder
import app.routing.navigation.WebViewController
import support.text.StringDecoder

@Route(path = "/dazibao/search/result")
class SearchResultFragment :
    BaseBindingFragment<CleanupItem>() {

    /** 搜索结果 viewModel */
    private val resultViewModel by lazy {
        // Scoped to the activity, so every fragment of the same activity gets this same instance.
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(
            WebViewController::class.java
        )
    }

    /** 搜索 viewModel */
    private val searchViewModel by lazy {
        // Same activity scope, so this reads the keyword set by other screens of that activity.
        ViewModelProvider(
            requireActivity()
        ).get(
            SearchViewModel::class.java
        )
    }

    @JvmField
    @Autowired(name = "searchKey")
    var searchKey: String? = ""

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): CleanupItem {
        val binding = CleanupItem.inflate(inflater, parent, false)

        return binding
    }

    override fun initLayout() {
        binding.toolbar.setNavigationOnClickListener {
            // When the controller returns false, the host activity exits; a host that is not a
            // HostActivity makes the click do nothing.
            if (!resultViewModel.onBackPressed(binding.webView)) {
                val hostActivity = activity as? HostActivity
                hostActivity?.exit()
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before searchKey is read below, or searchKey keeps its default "".
        ARouter.getInstance().inject(this)
        binding.toolbar.title = StringDecoder.decode(byteArrayOf(), 196)
        resultViewModel.setupWebView(binding.webView, "", null, false)
        var url = searchViewModel.keyword
            .value?.toString() ?: ""

        // A route argument wins: keyword "cat" with searchKey "dog" loads "dog"; a null or empty
        // searchKey falls back to "cat".
        if (!searchKey.isNullOrEmpty()) {
            url = searchKey!!
        }
        resultViewModel.setCurrentUrl(url)
        binding.reloadButton.setOnClickListener {
            resultViewModel.reloadLastUrl(binding.webView)
        }
        // An empty url loads a fixed decoded address; otherwise url is appended to decoded text.
        val finalKey = if (url.isEmpty()) {
            StringDecoder.decode(byteArrayOf(), 15)
        } else {
            StringBuilderDecoder.decodeAppend(byteArrayOf(), 82, StringBuilder(), url)
        }
        binding.webView.loadUrl(finalKey)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception from stopping or destroying the WebView is ignored, so view teardown goes
        // on.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (e: Exception) {

        }
    }

    companion object
}
