/*
 * A holder class that cannot be created, whose only content is the nested game header binding.
 * That binding keeps seven views of the header, each given once by a concrete subclass.
 */
package app.lib.common.res;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public final class RedPacketHolder {
    /**
     * Private, so no instance is made and the class serves only as a container for the nested
     * type.
     */
    private RedPacketHolder() {
    }

    /**
     * Static, so it needs no RedPacketHolder instance. Its constructor is protected, so a subclass
     * supplies the seven views.
     */
    public abstract static class GameHeaderBinding extends ViewDataBinding {
        public final TextView Host;
        public final ImageView background;
        public final TextView go2Cornucopia;
        public final ImageView icon;
        public final TextView label;
        public final TextView money;
        public final TextView withdraw;

        protected GameHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView Host, ImageView background, TextView go2Cornucopia, ImageView icon, TextView label, TextView money, TextView withdraw) {
            super(_bindingComponent, _root, _localFieldCount);
            this.Host = Host;
            this.background = background;
            this.go2Cornucopia = go2Cornucopia;
            this.icon = icon;
            this.label = label;
            this.money = money;
            this.withdraw = withdraw;
        }
    }
}
