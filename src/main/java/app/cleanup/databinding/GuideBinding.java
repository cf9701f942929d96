/*
 * Holds three views of a guide layout, an arrow image, a header row and a title text, each handed
 * in by the subclass constructor and kept in a final public field.
 */
package app.cleanup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class GuideBinding extends ViewDataBinding {
    public final ImageView ivArrow;
    public final LinearLayout layoutHeader;
    public final TextView tvTitle;

    protected GuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, LinearLayout layoutHeader, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.layoutHeader = layoutHeader;
        this.tvTitle = tvTitle;
    }
}
