/*
 * Abstract binding for the lsc__layout_bat_cha_kl_container layout. It extends the
 * charging-progress binding with a second Lottie view, a hint text and a settings icon, and it
 * holds a TimeTracker as its view model. The static inflate and bind methods create instances, and
 * a concrete subclass supplies setViewModel.
 */
package com.lockscreen.charge.feature.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.ui.clock.TimeTracker;
import com.airbnb.lottie.LottieAnimationView;

public abstract class LscLayoutBatChaKlContainerBinding extends app.databinding.ChargingProgressBinding {
    public final LottieAnimationView animView;
    public final TextView hintText;
    public final ImageView settingsIcon;

    protected TimeTracker mViewModel;

    protected LscLayoutBatChaKlContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, TextView percentText, LottieAnimationView animView, TextView hintText, ImageView settingsIcon) {
        // The first animation view and the percent text go to the parent binding, and the
        // remaining views are kept in this class.
        super(_bindingComponent, _root, _localFieldCount, animationView, percentText);
        this.animView = animView;
        this.hintText = hintText;
        this.settingsIcon = settingsIcon;
    }

    public abstract void setViewModel(TimeTracker viewModel);

    /**
     * Returns mViewModel, which stays null until something assigns it.
     */
    public TimeTracker getViewModel() {
        return mViewModel;
    }

    public static LscLayoutBatChaKlContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the binding registered for this layout id; attachToRoot has its
        // LayoutInflater meaning.
        return DataBindingUtil.inflate(inflater, com.vellafen.vest.blue47wifi.R.layout.lsc__layout_bat_cha_kl_container, root, attachToRoot);
    }

    public static LscLayoutBatChaKlContainerBinding bind(View view) {
        // Binds a view already inflated from this layout, using the default binding component.
        return (LscLayoutBatChaKlContainerBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.vellafen.vest.blue47wifi.R.layout.lsc__layout_bat_cha_kl_container);
    }
}
