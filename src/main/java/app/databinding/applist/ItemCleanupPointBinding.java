/*
 * Abstract binding base for a row with a button text, an icon, a title and a subtitle. The
 * constructor passes the component, root and field count to ViewDataBinding and keeps each view in
 * a public final field for callers to fill.
 */
package app.databinding.applist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCleanupPointBinding extends ViewDataBinding {
    public final TextView button;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    protected ItemCleanupPointBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView button, ImageView icon, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }
}
