/*
 * Abstract binding base storing a countdown TextView and a view typed only as View, so any widget
 * kind may fill afterCountdownView. Both are set once by the subclass constructor.
 */
package app.dialog.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class PhraseWrongTipsDialogBinding extends ViewDataBinding {
    public final View afterCountdownView;
    public final TextView countdownText;

    protected PhraseWrongTipsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, View afterCountdownView, TextView countdownText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.afterCountdownView = afterCountdownView;
        this.countdownText = countdownText;
    }
}
