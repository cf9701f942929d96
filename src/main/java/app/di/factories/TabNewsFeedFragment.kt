/*
 * Shows a tabbed news feed built from a data-bound layout with a tab layout, view pager, loading
 * view and empty view. On resume, if no load is running and no tabs are shown, it shows the empty
 * view and asks the presenter for the tab list. That stream is disposed on destroy, delivers to
 * TabListConsumer and ErrorConsumer on the main thread, and runs ClearStoreTask when it ends.
 * Otherwise it builds a pager adapter from the tabs in tabsHolder, or rebinds the current page.
 * Every view access casts the binding, so these calls need the binding to exist; onDetach checks
 * for this before clearing the adapter.
 */
package app.di.factories

import ads.config.model.AdConfig2
import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.fragment.BaseBindingFragment
import app.core.fragment.toActivityProvider
import app.core.graphics.WrapperDrawable
import app.di.factories.databinding.NfLayoutTabNewsFeedListBinding
import app.battery.lock.rx.ReportParams
import app.ui.textscale.TextSizeScaler
import app.util.StringCodec
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.atomic.AtomicReference

class TabNewsFeedFragment : BaseBindingFragment(), ClickableDialog {
    /**
     * Passed unchanged to PagePagerAdapter.
     */
    var isReverseOrder: Boolean = false
    var presenter: TabPresenter? = null
    var items: List<TabEntry>? = null
    lateinit var host: TabContract.ViewCallback
    var disposable: Disposable? = null
    /**
     * Holds TabContract.holder until newInstance replaces it with the caller's config.
     */
    var config: AdConfig2 = TabContract.holder
    var isFirstLoad = true
    /**
     * Starts empty, and createPagerAdapter returns null until a tab list is stored here.
     */
    val tabsHolder = AtomicReference<List<TabEntry>?>()

    init {
        // A scaled-up text size is applied to the tab layout
        TextSizeScaler().listener = object : TextSizeScaler.ScaleListener {
            // Last scale reported by onTextSizeChanged, kept so that onScaleChanged can apply it
            // later.
            var scale = 1f
            override fun onTextSizeChanged(view: TextView, scale: Float) {
                this.scale = scale
            }

            override fun onScaleChanged() {
                // Only enlargements reach the tab layout: a scale of 1.2 is applied, while 1 or
                // 0.9 leaves it unchanged.
                if (scale > 1f) {
                    (binding as NfLayoutTabNewsFeedListBinding).tabLayout.oooO0OO0 = scale
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        val binding = DataBindingUtil.inflate<NfLayoutTabNewsFeedListBinding>(
            inflater,
            R.layout.nf__layout_tab_news_feed_list,
            group, false, null
        )
        return binding
    }

    override fun initLayout() {
        if (!isFirstLoad) {
            (binding as NfLayoutTabNewsFeedListBinding).loadingView.visibility = View.GONE
        }
        (binding as NfLayoutTabNewsFeedListBinding).tabLayout.apply {
            // 0x30 is 48 of 255, about 19% opacity.
            val alpha = 0x30
            var d = this.background as? WrapperDrawable
            // The background is wrapped only once, and later calls reuse that wrapper. A missing
            // background becomes a transparent ColorDrawable, so the wrapper always has content.
            if (d == null) {
                d = WrapperDrawable(this.background ?: ColorDrawable(0))
                this.background = d
            }
            // Alpha is written and the drawable redrawn only when the value differs.
            if (d.alpha != alpha) {
                d.alpha = alpha
                d.invalidateSelf()
            }
        }
    }

    /**
     * Hides the empty view whatever error flag or throwable is passed.
     */
    override fun hideTipView(error: Boolean, e: Throwable?) {
        (binding as NfLayoutTabNewsFeedListBinding).emptyView.visibility = View.GONE
    }

    fun createPagerAdapter(): PagePagerAdapter? {
        // With no stored tabs the result is null, and onResume leaves the pager without an
        // adapter.
        tabsHolder.get() ?: return null
        return PagePagerAdapter(
            childFragmentManager, lifecycle,
            tabsHolder.get()!!, toActivityProvider(), config,
            isReverseOrder
        )
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ReportParams.getPrimaryTagCopy().debug(StringCodec.decode(byteArrayOf(), 49) + hashCode())
    }

    override fun onDetach() {
        super.onDetach()
        // Nothing to release when the binding was never created
        if (_binding == null) {
            return
        }
        (binding as NfLayoutTabNewsFeedListBinding).viewPager.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // A load starts only when none is running and the tab layout is empty. A null disposable
        // gives null != false, which is true; a live one gives false. For example, a live load
        // with 0 tabs takes the else branch instead of starting a second load.
        if ((disposable?.isDisposed != false && (binding as NfLayoutTabNewsFeedListBinding).tabLayout.tabCount <= 0)) {
            if (presenter == null) {
                ReportParams.getPrimaryTagCopy().warn(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 67))
                return
            }
            showTipView()
            disposable = presenter?.loadTabs()?.compose(bindUntilDestroy())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doFinally(ClearStoreTask(this))
                ?.subscribe(
                    TabListConsumer(this),
                    ErrorConsumer(this),
                    Functions.EMPTY_ACTION
                )
        } else {
            val pager = (binding as NfLayoutTabNewsFeedListBinding).viewPager
            // A pager that already has an adapter keeps it and only rebinds the page currently
            // shown.
            if (pager.adapter == null) {
                pager.adapter = createPagerAdapter()
            } else {
                pager.adapter?.notifyItemChanged(pager.currentItem)
            }
        }
    }

    override fun showTipView() {
        (binding as NfLayoutTabNewsFeedListBinding).emptyView.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Sets config, the order flag, a presenter over PageRepository("") and a DebugLogger("")
         * host on a new fragment.
         */
        fun newInstance(config: AdConfig2, cacheable: Boolean, lazy: Boolean, reverseOrder: Boolean): TabNewsFeedFragment {
            val fragment = TabNewsFeedFragment()
            fragment.config = config
            fragment.isReverseOrder = reverseOrder
            fragment.presenter = TabPresenter(PageRepository(""))
            fragment.host = DebugLogger("")
            return fragment
        }
    }
}
