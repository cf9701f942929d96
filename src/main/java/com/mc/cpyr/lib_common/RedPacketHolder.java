/*
 * Wraps the abstract ProgressViews binding in a holder class that cannot be created, since its
 * only constructor is private. ProgressViews keeps two progress bars and a value text from the
 * bound layout, plus the CashProgressLayout host the layout reads.
 */
package com.mc.cpyr.lib_common;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

public final class RedPacketHolder {
    private RedPacketHolder() {
    }

    public abstract static class ProgressViews extends ViewDataBinding {
        public final ProgressBar firstBar;
        public final ProgressBar secondBar;
        public final TextView valueText;

        protected CashProgressLayout mHost;

        protected ProgressViews(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar firstBar, ProgressBar secondBar, TextView valueText) {
            super(_bindingComponent, _root, _localFieldCount);
            this.firstBar = firstBar;
            this.secondBar = secondBar;
            this.valueText = valueText;
        }

        /**
         * Implemented by a subclass; getHost returns mHost, which is null until a subclass assigns
         * it.
         */
        public abstract void bindHost(CashProgressLayout host);

        public CashProgressLayout getHost() {
            return mHost;
        }
    }
}
