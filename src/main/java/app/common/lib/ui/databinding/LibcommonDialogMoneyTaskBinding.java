/*
 * Data binding for the libcommon_dialog_money_task layout that keeps that layout's views as final
 * fields. The constructor only stores the views it is handed. inflate builds the binding through
 * DataBindingUtil, which returns the binding class generated for this layout.
 */
package app.common.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;
import com.vellafen.vest.blue47wifi.R;

public abstract class LibcommonDialogMoneyTaskBinding extends ViewDataBinding {
    public final TextView btnWithdraw;
    public final CountDownCloseView closeView;
    public final CashProgressLayout progressLayout;
    public final TextView tvMoney;
    public final TextView tvRemain;

    protected LibcommonDialogMoneyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnWithdraw, CountDownCloseView closeView, CashProgressLayout progressLayout, TextView tvMoney, TextView tvRemain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWithdraw = btnWithdraw;
        this.closeView = closeView;
        this.progressLayout = progressLayout;
        this.tvMoney = tvMoney;
        this.tvRemain = tvRemain;
    }

    /**
     * When attachToRoot is false, root only lends layout params to the inflated view. When it is
     * true, the view is also added to root.
     */
    public static LibcommonDialogMoneyTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_dialog_money_task, root, attachToRoot);
    }
}
