/*
 * Binding for the network-test screen: the constructor runs once over the inflated root, building
 * nested toolbar and tip bindings over sub-views and looking up the animation, three text views
 * and a task container. No data is bound, so the rebind hooks are empty and the fields only give
 * callers typed access to views.
 */
package com.vellafen.sceneslib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.vest.blue47wifi.R;

public class ScenesFragmentNetworkTestBinding extends ViewDataBinding {
    public final NetworkTestToolbarBinding layoutToolbar;
    public final NetworkTestTipBinding layoutTip;
    public final NetworkTestTipBinding tipsBinding;
    public final LottieAnimationView lottieView;
    public final TextView tvNetworkName;
    public final TextView tvSpeed;
    public final TextView tvStatus;
    public final FrameLayout taskContainer;

    public ScenesFragmentNetworkTestBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The nested binding searches only inside the toolbar_layout sub-view; if that id is
        // absent it receives a null root and its own lookups fail.
        this.layoutToolbar = new NetworkTestToolbarBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
        this.layoutTip = new NetworkTestTipBinding(bindingComponent, root.findViewById(R.id.tip_layout));
        // Alias of layoutTip; both fields hold one binding object.
        this.tipsBinding = this.layoutTip;
        this.lottieView = root.findViewById(R.id.animation_view);
        this.tvNetworkName = root.findViewById(R.id.tv_network_name);
        this.tvSpeed = root.findViewById(R.id.tv_speed);
        this.tvStatus = root.findViewById(R.id.tv_status);
        this.taskContainer = root.findViewById(R.id.task_layout);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
