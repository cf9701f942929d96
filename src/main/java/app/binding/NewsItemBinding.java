/*
 * Holds the title, subtitle and count TextViews of a news row, found by id in the given root. With
 * no binding component, zero local fields and empty hooks, it never updates the views itself, and
 * callers write to the fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellafen.vest.blue47wifi.R;

public class NewsItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;

    /**
     * Expects root to be the inflated row, and any missing id leaves its field null.
     */
    public NewsItemBinding(View root) {
        super(null, root, 0);
        this.titleText = root.findViewById(R.id.title_text);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.countText = root.findViewById(R.id.count_text);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
