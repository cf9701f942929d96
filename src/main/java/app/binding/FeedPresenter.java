/*
 * An abstract binding that keeps a feed layout's frame container, loading ProgressBar and root
 * ConstraintLayout, which a subclass supplies. It accepts no binding variable, so setVariable
 * always reports false, and it leaves ViewDataBinding's other abstract methods to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FeedPresenter extends ViewDataBinding {
    public final FrameLayout containerLayout;
    public final ProgressBar loadingPb;
    public final ConstraintLayout rootLayout;

    public FeedPresenter(Object bindingComponent, View root, int localFieldCount,
          FrameLayout containerLayout, ProgressBar loadingPb, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.loadingPb = loadingPb;
        this.rootLayout = rootLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
