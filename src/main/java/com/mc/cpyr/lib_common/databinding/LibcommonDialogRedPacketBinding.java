/*
 * Base of the data binding for the red-packet dialog layout. It adds to the shared
 * DialogRedPacketBinding the confirm button, the cash progress layout, the award, money and
 * withdraw-tip texts, and the count-down close view. A dialog gets an instance from inflate and
 * reads these fields directly.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.lib.common.core.databinding.DialogRedPacketBinding;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;
import com.vellafen.vest.blue47wifi.R;

public abstract class LibcommonDialogRedPacketBinding extends DialogRedPacketBinding {
    public final TextView btnConfirm;
    public final CashProgressLayout cashProgressLayout;
    public final TextView tvAward;
    public final TextView tvMoney;
    public final TextView tvWithdrawTip;
    public final CountDownCloseView viewClose;

    protected LibcommonDialogRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountText, TextView btnConfirm, CashProgressLayout cashProgressLayout, TextView tvAward, TextView tvMoney, TextView tvWithdrawTip, CountDownCloseView viewClose) {
        // amountText goes to the DialogRedPacketBinding constructor and gets no field in this
        // class.
        super(_bindingComponent, _root, _localFieldCount, amountText);
        this.btnConfirm = btnConfirm;
        this.cashProgressLayout = cashProgressLayout;
        this.tvAward = tvAward;
        this.tvMoney = tvMoney;
        this.tvWithdrawTip = tvWithdrawTip;
        this.viewClose = viewClose;
    }

    public static LibcommonDialogRedPacketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding DataBindingUtil returns is cast to this type on return, so the layout's
        // binding class has to extend this one.
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_dialog_red_packet, root, attachToRoot);
    }
}
