/*
 * A loading dialog that inflates a progress layout and shows an optional message. The message can
 * be set before or after onCreate: setLoadingText always stores it but touches the label only once
 * that view exists, and onCreate replays the stored message after inflating.
 */
package com.vellafen.baselib.view.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import base.lib.res.Ids
import base.lib.res.Layouts
import base.lib.res.Styles

class LoadingDialog(context: Context) :
    Dialog(context, Styles.BaseLoadingDialog) {
    private var loadingTextView: TextView? = null
    private var loadingMessage: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sizes the window to its content and centers it; this is skipped when there is no window
        // or no attributes.
        val window: Window? = window
        if (window != null) {
            val lp: WindowManager.LayoutParams? = window.attributes
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.CENTER
            }
        }

        val view: View = View.inflate(context, Layouts.base_progress_loading, null)
        loadingTextView = view.findViewById<TextView>(Ids.loading_text_tv)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        setContentView(view, params)
        // Applies any message that was set before the label existed.
        setLoadingText(loadingMessage)
    }

    /**
     * A null or empty text hides the label, and any other text shows it with that text. Before
     * onCreate only the stored message changes.
     */
    fun setLoadingText(text: String?) {
        loadingMessage = text
        loadingTextView?.let {
            var visibility: Int =View.GONE
            if (!TextUtils.isEmpty(text)){
                visibility = View.VISIBLE
                it.text = text
            }
            it.visibility = visibility
        }
    }
}
