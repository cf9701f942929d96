/*
 * An abstract binding base for a layout with two button TextViews, actionButton and cleanButton,
 * and two action label TextViews. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding and keeps each view in a public final field, while subclasses
 * implement the binding hooks.
 */
package app.batch.cleanup.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class CleanupFragmentImgCleanBinding extends ViewDataBinding {
    public final TextView actionButton;
    public final TextView cleanButton;
    public final TextView firstActionText;
    public final TextView secondActionText;

    protected CleanupFragmentImgCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionButton, TextView cleanButton, TextView firstActionText, TextView secondActionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cleanButton = cleanButton;
        this.firstActionText = firstActionText;
        this.secondActionText = secondActionText;
    }
}
