/*
 * Hand-written binding for one search-history row. inflate builds the row and finds its text view,
 * and setItem stores the query item and writes its text at once, not through executeBindings.
 * Every data binding hook does nothing, so nothing is ever pending.
 */
package app.feature.content.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellafen.vest.blue47wifi.R;

import search.viewmodel.SearchQuery;

public class FeedPresenter extends ViewDataBinding {
    public final TextView container;
    private SearchQuery item;

    protected FeedPresenter(View root) {
        // No binding component and zero observed fields, since nothing here is watched.
        super(null, root, 0);
        this.container = root.findViewById(R.id.container);
    }

    public static FeedPresenter inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new FeedPresenter(inflater.inflate(R.layout.search_item_key, root, attachToRoot));
    }

    public SearchQuery getItem() {
        return item;
    }

    /** The row shows the query of its item. */
    public void setItem(SearchQuery item) {
        this.item = item;
        // A null item clears the row to an empty string, so a reused row drops its old text.
        container.setText(item == null ? "" : item.getQuery());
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
