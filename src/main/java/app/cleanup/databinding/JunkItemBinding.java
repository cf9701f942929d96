/*
 * Holds the views of one junk list row, a check image, a size text and a title text, passed in by
 * the subclass constructor and fixed for the binding's lifetime.
 */
package app.cleanup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class JunkItemBinding extends ViewDataBinding {
    public final ImageView ivCheck;
    public final TextView tvSize;
    public final TextView tvTitle;

    protected JunkItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCheck, TextView tvSize, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
    }
}
