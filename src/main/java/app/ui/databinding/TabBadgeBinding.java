/*
 * Abstract data-binding class for a tab item holding its icon, name text, badge dot and badge
 * text. Subclasses pass the four views to the constructor, which forwards the root and
 * observable-field count to ViewDataBinding and keeps the views in final fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class TabBadgeBinding extends ViewDataBinding {
    public final View badgeDot;
    public final TextView badgeText;
    public final ImageView icon;
    public final TextView nameText;

    protected TabBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount, View badgeDot, TextView badgeText, ImageView icon, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeDot = badgeDot;
        this.badgeText = badgeText;
        this.icon = icon;
        this.nameText = nameText;
    }
}
