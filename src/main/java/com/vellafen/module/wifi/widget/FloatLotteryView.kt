/*
 * Hosts an inflated icon layout that spins while the view is attached. Each attach inflates the
 * binding into this frame. If the context resolves to a FragmentActivity, it also starts a
 * SpinAnimator on the icon that is bound to that activity's lifecycle. Detach unbinds the binding.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.wifi.AbstractIconBinding
import app.context.AppContexts
import com.vellafen.baselib.view.anim.SpinAnimator

class FloatLotteryView(context: Context) : FrameLayout(context) {
    /**
     * Assigned only in onAttachedToWindow, so reading it before the first attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AbstractIconBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding = AbstractIconBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Spin the icon only while the hosting activity's lifecycle allows it
        AppContexts.getFragmentActivity(context)?.also {
            SpinAnimator(
                it.lifecycle,
                binding.iconView,
                -90f,
                360f,
                -90f,
            ).start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Attach always runs before detach, so binding is set by the time this runs.
        binding.unbind()
    }
}
