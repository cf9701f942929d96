/*
 * An abstract binding base for a document item row that holds author and size texts, an icon, a
 * check image and a check area FrameLayout. The constructor forwards the binding component, root
 * and local field count to ViewDataBinding, keeps each view in a public final field, and leaves
 * the binding hooks to a subclass.
 */
package app.cleanup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class CleanupItemChildDocumentBinding extends ViewDataBinding {
    public final TextView authorView;
    public final FrameLayout checkArea;
    public final ImageView checkView;
    public final ImageView iconView;
    public final TextView sizeView;

    protected CleanupItemChildDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView authorView, FrameLayout checkArea, ImageView checkView, ImageView iconView, TextView sizeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorView = authorView;
        this.checkArea = checkArea;
        this.checkView = checkView;
        this.iconView = iconView;
        this.sizeView = sizeView;
    }
}
