/*
 * Base of the data binding for the lottery dial page. It holds the content frame, the pointer
 * image, the spin area under the wheel, the wallet header and the nested wheel binding, plus the
 * LotteryViewModel the layout reads. A page gets it from inflate, or from bind on a view already
 * inflated from the dial layout, and then hands it the view model.
 */
package com.mc.cpyr.module_lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryFootView;
import com.vellafen.vest.blue47wifi.R;
import common.game.modules.lottery.databinding.LotteryLayoutBinding;
import lottery.viewmodel.LotteryViewModel;

public abstract class GameLotteryFragmentDialBinding extends ViewDataBinding {
    public final FrameLayout contentLayout;
    public final ImageView pointer;
    public final LotteryFootView spinArea;
    public final CommonUserWalletView walletView;
    public final LotteryLayoutBinding wheel;

    protected LotteryViewModel mViewModel;

    protected GameLotteryFragmentDialBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentLayout, ImageView pointer, LotteryFootView spinArea, CommonUserWalletView walletView, LotteryLayoutBinding wheel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.pointer = pointer;
        this.spinArea = spinArea;
        this.walletView = walletView;
        this.wheel = wheel;
    }

    /**
     * Implemented by the generated subclass; getViewModel returns mViewModel, which stays null
     * until a subclass assigns it.
     */
    public abstract void setViewModel(LotteryViewModel viewModel);

    public LotteryViewModel getViewModel() {
        return mViewModel;
    }

    public static GameLotteryFragmentDialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.game_lottery_fragment_dial, root, attachToRoot);
    }

    public static GameLotteryFragmentDialBinding bind(View view) {
        // Binds with the default DataBindingComponent against the dial layout's id, then casts the
        // result to this type.
        return (GameLotteryFragmentDialBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.game_lottery_fragment_dial);
    }
}
