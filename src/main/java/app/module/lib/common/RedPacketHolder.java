/*
 * Groups the withdraw-cash dialog binding, and the private constructor leaves the outer class with
 * no instances. WithdrawBinding extends DialogWithdrawCashBinding, passes the confirm button to
 * it, and holds the continue button, the amount and app-name texts, a count-down close view and a
 * cash progress layout. Its inflate method inflates libcommon_dialog_withdraw_cash through
 * DataBindingUtil. The binding class the library pairs with that layout must therefore be a
 * WithdrawBinding, or the cast on return fails.
 */
package app.module.lib.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.lib.common.core.databinding.DialogWithdrawCashBinding;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;
import com.vellafen.vest.blue47wifi.R;

public final class RedPacketHolder {
    private RedPacketHolder() {
    }

    public abstract static class WithdrawBinding extends DialogWithdrawCashBinding {
        public final TextView btnContinue;
        public final TextView tvAmount;
        public final TextView tvAppName;
        public final CountDownCloseView viewClose;
        public final CashProgressLayout withdrawProgress;

        protected WithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, TextView btnContinue, TextView tvAmount, TextView tvAppName, CountDownCloseView viewClose, CashProgressLayout withdrawProgress) {
            super(_bindingComponent, _root, _localFieldCount, confirmButton);
            this.btnContinue = btnContinue;
            this.tvAmount = tvAmount;
            this.tvAppName = tvAppName;
            this.viewClose = viewClose;
            this.withdrawProgress = withdrawProgress;
        }

        public static WithdrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
            return DataBindingUtil.inflate(inflater, R.layout.libcommon_dialog_withdraw_cash, root, attachToRoot);
        }
    }
}
