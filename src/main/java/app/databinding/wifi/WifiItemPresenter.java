/*
 * Abstract binding base for a label and value pair of texts. The bound NamedResourceEntry is kept
 * in mEntry, which a subclass writes through setEntry.
 */
package app.databinding.wifi;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.NamedResourceEntry;

public abstract class WifiItemPresenter extends ViewDataBinding {
    public final TextView labelText;
    public final TextView valueText;

    protected NamedResourceEntry mEntry;

    protected WifiItemPresenter(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /**
     * Implemented by a subclass, which stores the entry in mEntry and fills labelText and
     * valueText from it.
     */
    public abstract void setEntry(NamedResourceEntry entry);
}
