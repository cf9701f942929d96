/*
 * Abstract binding base for a layout that holds one RecyclerView, kept in rvAppList; setVariable
 * takes no variable and returns false for every id, so nothing reaches the layout through
 * variables.
 */
package app.databinding.applist;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FeedPresenter extends ViewDataBinding {
    public final RecyclerView rvAppList;

    protected FeedPresenter(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvAppList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAppList = rvAppList;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
