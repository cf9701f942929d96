/*
 * Base of the data binding for the scratch card body: the message marquee, the scratch button, its
 * Lottie animation, the progress bar named scratchPanel and the sound check box, with a
 * DialogViewModel for the layout's expressions. It has no inflate or bind of its own and is
 * reached as the content field of the page binding.
 */
package com.mc.cpyr.module_mirorio.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import app.popup.model.DialogViewModel;
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView;

public abstract class ScratchLayoutMirorioBinding extends ViewDataBinding {
    public final MarqueeView<Object> marqueeView;
    public final ImageView scratchButton;
    public final LottieAnimationView scratchLottie;
    public final ProgressBar scratchPanel;
    public final CheckBox soundCheckBox;

    protected DialogViewModel mViewModel;

    protected ScratchLayoutMirorioBinding(Object _bindingComponent, View _root, int _localFieldCount, MarqueeView<Object> marqueeView, ImageView scratchButton, LottieAnimationView scratchLottie, ProgressBar scratchPanel, CheckBox soundCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marqueeView = marqueeView;
        this.scratchButton = scratchButton;
        this.scratchLottie = scratchLottie;
        this.scratchPanel = scratchPanel;
        this.soundCheckBox = soundCheckBox;
    }

    /**
     * Implemented by the generated subclass; this class offers no getter for mViewModel.
     */
    public abstract void setViewModel(DialogViewModel viewModel);
}
