/*
 * Extends the swipe-to-refresh container with two inflated state panels, one for empty content and
 * one for errors, each built from styled attributes with an optional icon and text. Clicking a
 * panel's root forwards to onReloadingListener as an empty or error reload. When the panels are
 * children of this layout, onMeasure sizes them within the padded area and onLayout centres them
 * horizontally under the top padding, relying on the StateLayoutParams that the layout-params
 * overrides enforce. Calls to setRefreshing trigger refreshViewStates, except while saved state is
 * being restored.
 */
package com.tz.gg.pipe.view.loadingstate

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.navigation.Attrs
import app.navigation.LayoutIds
import app.navigation.Styleable
import app.base.common.ui.view.analytics.Analytics

import z.hol.loadingstate.LoadingStateLayout

class SwipeRefreshLoadingStateLayout(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {
    /**
     * Shared by both panels; it tells them apart by comparing the clicked view with each holder's
     * container.
     */
    private val onClickListener: OnClickListener
    var errorView: StateHolder
    var emptyView: StateHolder
    /**
     * Read at click time, so it can be set or replaced after construction; while null, clicks do
     * nothing.
     */
    var onReloadingListener: LoadingStateLayout.OnReloadingListener? = null

    /**
     * True only inside onRestoreInstanceState, so setRefreshing can skip refreshViewStates while
     * state is being restored.
     */
    private var isRestoringState = false

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        // Only StateLayoutParams pass, so children added with other params are converted by
        // generateLayoutParams(p), which is what lets onLayout cast without checking.
        return p != null && p is StateLayoutParams
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return StateLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return StateLayoutParams(context, attrs)
    }

    /**
     * Hands both panel containers to Analytics.trackView; runs at the end of init and after each
     * setRefreshing outside state restore.
     */
    fun refreshViewStates() {
        Analytics.trackView(emptyView.containerView)
        Analytics.trackView(errorView.containerView)
    }

    /**
     * Looks up the panel's text and icon by the platform ids text1 and icon; either is null when
     * the layout lacks that id, and init then skips setting it.
     */
    class StateHolder(view: View) {
        val containerView: View = view
        var textView: TextView?
        var imageView: ImageView?

        init {
            textView = containerView.findViewById(android.R.id.text1)
            imageView = containerView.findViewById(android.R.id.icon)
        }
    }

    class StateLayoutParams : ViewGroup.MarginLayoutParams {
        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

        constructor(width: Int, height: Int) : super(width, height)

        /**
         * Copies only width and height from source; margins start at zero.
         */
        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }

    init {
        // Values come from the XML attributes first, then from the style named by the theme
        // attribute loadingStateStyle, with no fallback style resource.
        val a: TypedArray = context.obtainStyledAttributes(
            attrs,
            Styleable.SwipeRefreshLoadingStateLayout,
            Attrs.loadingStateStyle,
            0
        )
        // Both panels fall back to the same layout when their attribute is unset.
        val emptyLayoutId =
            a.getResourceId(Styleable.SwipeRefreshLoadingStateLayout_lsEmptyLayout, LayoutIds.sls__layout_state_view)
        val errorLayoutId =
            a.getResourceId(Styleable.SwipeRefreshLoadingStateLayout_lsErrorLayout, LayoutIds.sls__layout_state_view)
        val inflater = LayoutInflater.from(context)
        // This is passed as parent only to resolve layout params; with attachToRoot false neither
        // panel is added as a child here.
        val emptyView = inflater.inflate(emptyLayoutId, this, false)
        this.emptyView = StateHolder(emptyView)
        val errorView = inflater.inflate(errorLayoutId, this, false)
        this.errorView = StateHolder(errorView)
        onClickListener = OnClickListener { v: View ->
            if (v == this.emptyView.containerView) {
                val onReloadingListener = onReloadingListener
                onReloadingListener?.onEmptyReloading()
            } else if (v == this.errorView.containerView) {
                val onReloadingListener = onReloadingListener
                onReloadingListener?.onErrorReloading()
            }
        }
        this.emptyView.containerView.setOnClickListener(onClickListener)
        this.errorView.containerView.setOnClickListener(onClickListener)
        // A resource id of 0 means the attribute is absent, so the layout's own icon stays.
        val emptyIcon = a.getResourceId(Styleable.SwipeRefreshLoadingStateLayout_lsEmptyIcon, 0)
        if (emptyIcon != 0) {
            val emptyImageView: ImageView? = this.emptyView.imageView
            emptyImageView?.setImageResource(emptyIcon)
        }
        val emptyText: CharSequence? =
            a.getText(Styleable.SwipeRefreshLoadingStateLayout_lsEmptyText)
        // Missing or empty text leaves the layout's own text untouched.
        if (emptyText != null && emptyText.isNotEmpty()) {
            val emptyTextView: TextView? = this.emptyView.textView
            emptyTextView?.text = emptyText
        }
        val errorIcon: Int = a.getResourceId(Styleable.SwipeRefreshLoadingStateLayout_lsErrorIcon, 0)
        if (errorIcon != 0) {
            val errorImageView: ImageView? = this.errorView.imageView
            errorImageView?.setImageResource(errorIcon)
        }
        val errorText: CharSequence? =
            a.getText(Styleable.SwipeRefreshLoadingStateLayout_lsErrorText)
        if (errorText != null && errorText.isNotEmpty()) {
            val errorTextView: TextView? = this.errorView.textView
            errorTextView?.text = errorText
        }
        // Recycled only after every attribute has been read.
        a.recycle()
        isSaveEnabled = false
        isSaveFromParentEnabled = false
        refreshViewStates()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val parentWidth = measuredWidth
        val parentHeight = measuredHeight
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == emptyView.containerView || child == errorView.containerView) {
                val lp = child.layoutParams as StateLayoutParams
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight
                var childLeft = 0
                // Example: width 1080 and child 600 give 480, so childLeft is 240 plus the left
                // margin; a child as wide as the parent or wider stays at 0. Horizontal padding
                // plays no part in this centring.
                val betweenWidth = parentWidth - childWidth
                if (betweenWidth > 0) {
                    childLeft = betweenWidth / 2
                }
                child.layout(
                    childLeft + lp.leftMargin,
                    paddingTop + lp.topMargin,
                    childLeft + lp.leftMargin + childWidth,
                    paddingTop + lp.topMargin + childHeight,
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == emptyView.containerView || child == errorView.containerView) {
                val lp = child.layoutParams
                // MATCH_PARENT forces the padded size; any other value, WRAP_CONTENT or fixed,
                // becomes only an upper bound. Example: width 1080 with 24 padding on each side
                // gives a spec size of 1032.
                val widthMode: Int = if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    MeasureSpec.EXACTLY
                } else {
                    MeasureSpec.AT_MOST
                }
                val heightMode: Int = if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    MeasureSpec.EXACTLY
                } else {
                    MeasureSpec.AT_MOST
                }
                child.measure(
                    MeasureSpec.makeMeasureSpec(
                        measuredWidth - paddingLeft - paddingRight,
                        widthMode
                    ),
                    MeasureSpec.makeMeasureSpec(
                        measuredHeight - paddingTop - paddingBottom,
                        heightMode
                    )
                )
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Hack! Set flag to programmatically determine whether
        // setRefreshing() is called from
        // super#onRestoreInstanceState() or not.
        isRestoringState = true
        // Captured before super so the refreshing state from before the restore is put back
        // afterwards, replacing whatever super restores.
        val isRefreshing: Boolean = isRefreshing
        super.onRestoreInstanceState(state)
        this.isRefreshing = isRefreshing
        // Cleared only after the setRefreshing above, so that call also skips refreshViewStates.
        isRestoringState = false
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
        if (!isRestoringState) {
            refreshViewStates()
        }
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        // Params that are already StateLayoutParams are returned as they are; others are wrapped,
        // keeping only their width and height.
        return if (!checkLayoutParams(p)) StateLayoutParams(p) else p
    }
}
