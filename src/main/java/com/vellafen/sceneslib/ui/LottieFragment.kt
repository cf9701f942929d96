package com.vellafen.sceneslib.ui

import androidx.databinding.ViewDataBinding
import app.model2.ActionConsumer
import app.ui.base.mvvm.BaseBindingFragment
import app.ui.base.mvvm.BaseViewModel

/**
 * Scene page that plays its animation in three steps once it is first shown: [onStartStep], then
 * [onRunStep], then [onEndStep]. Each step hands `true` to its callback to go on; the outcome of the
 * run is passed to [onLoadingChanged].
 */
abstract class LottieFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseBindingFragment<T, VM>() {

    abstract fun onStartStep(next: ActionConsumer<Boolean>)

    abstract fun onRunStep(next: ActionConsumer<Boolean>)

    abstract fun onEndStep(next: ActionConsumer<Boolean>)

    abstract fun onLoadingChanged(loading: Boolean)

    override fun initData() {
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        onStartStep(ActionConsumer { started ->
            if (started != true) {
                onLoadingChanged(false)
                return@ActionConsumer
            }
            onRunStep(ActionConsumer { ran ->
                if (ran != true) {
                    onLoadingChanged(false)
                    return@ActionConsumer
                }
                onEndStep(ActionConsumer { ended -> onLoadingChanged(ended == true) })
            })
        })
    }
}
