/*
 * Binds a view tree with eight id-matched views and no variables or observable fields, so its only
 * state is dirtyFlags. The constructor collects the views, hands them to the superclass, tags the
 * root and marks everything dirty. invalidateAll sets the flag, hasPendingBindings reads it and
 * executeBindings clears it, each under this object's lock.
 */
package common.game.modules.phrase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.game.module.phrase.databinding.GamePhraseFragmentPhraseBinding;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;
import com.vellafen.vest.blue47wifi.R;

public class PhraseFragmentBinding extends GamePhraseFragmentPhraseBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slots 1 to 8 follow the cast
     * order in the private constructor, so R.id.toolbar lands in slot 8 and becomes the toolbar
     * argument.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ad_container, 1);
        VIEW_IDS.put(R.id.count_view, 2);
        VIEW_IDS.put(R.id.grid_recycler_view, 3);
        VIEW_IDS.put(R.id.hint_text_view, 4);
        VIEW_IDS.put(R.id.info_view, 5);
        VIEW_IDS.put(R.id.recycler_view, 6);
        VIEW_IDS.put(R.id.reward_button, 7);
        VIEW_IDS.put(R.id.toolbar, 8);
    }

    private long dirtyFlags = -1L;

    public PhraseFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 through 8, the highest index VIEW_IDS uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private PhraseFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (TextView) bindings[2],
                (RecyclerView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (RecyclerView) bindings[6],
                (TextView) bindings[7],
                (CommonHeaderToolbar) bindings[8]);
        root.setTag(null);
        // Keys this binding on the root under the library's dataBinding tag, where lookups from
        // the view find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
