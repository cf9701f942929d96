/*
 * An abstract data-binding holder for a layout made of a root constraint layout and one frame
 * container. The subclass's constructor sets both views once.
 */
package app.sdk.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerLayoutBinding extends ViewDataBinding {
    public final static int NO_ID = 0;
    public final FrameLayout container;
    public final ConstraintLayout root;

    public ContainerLayoutBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, FrameLayout container, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.root = root;
    }

}
