/*
 * Abstract binding base that keeps five views as public final fields, assigned once in the
 * constructor so callers read them directly without view lookups.
 */
package app.di.factories.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class CleanupItem extends ViewDataBinding {
    public final TextView caption;
    public final FrameLayout container;
    public final ImageView image;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Subclasses must pass the views in this parameter order. _localFieldCount goes to
     * ViewDataBinding as the number of observed local fields.
     */
    protected CleanupItem(Object _bindingComponent, View _root, int _localFieldCount, TextView caption, FrameLayout container, ImageView image, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.container = container;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }
}
