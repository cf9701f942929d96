/*
 * Binds a video news row by finding its title, thumbnail and source views by id in root. No
 * binding component or observed fields are set up and the hooks are empty, so only code that uses
 * these fields changes the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellafen.vest.blue47wifi.R;

public class NewsItemNewsVideoBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView thumbnailView;
    public final TextView sourceView;

    public NewsItemNewsVideoBinding(View root) {
        super(null, root, 0);
        this.titleView = root.findViewById(R.id.title_view);
        this.thumbnailView = root.findViewById(R.id.thumbnail_view);
        this.sourceView = root.findViewById(R.id.source_view);
    }

    /**
     * Returns false because this binding observes no local field.
     */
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
