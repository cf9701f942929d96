/*
 * Binds an award dialog layout by mapping eight id-tagged views into the AwardDialogBinding
 * superclass. The public constructor fills a nine-slot array through mapBindings. The private one
 * casts slots 1 to 8 to their view types, passes them on, tags the root with this binding and
 * schedules a rebind. Because no variables or observable fields are bound, each rebind just clears
 * the dirty flag.
 */
package core.module.common.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.module.lib.common.databinding.AwardDialogBinding;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;
import com.vellafen.vest.blue47wifi.R;

public class DialogViewBinder extends AwardDialogBinding {
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot numbers run 1 to 8 and fix which constructor argument each view becomes. Changing a
        // number here requires the same change in the casts below.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ad_container, 1);
        VIEW_IDS.put(R.id.add_amount_text, 2);
        VIEW_IDS.put(R.id.close_view, 3);
        VIEW_IDS.put(R.id.content_layout, 4);
        VIEW_IDS.put(R.id.hint_text, 5);
        VIEW_IDS.put(R.id.open_image, 6);
        VIEW_IDS.put(R.id.price_text, 7);
        VIEW_IDS.put(R.id.submit_text, 8);
    }

    private long dirtyFlags = -1L;

    public DialogViewBinder(DataBindingComponent bindingComponent, View root) {
        // The count 9 covers slots 0 to 8, one more than the highest slot in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private DialogViewBinder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 must be a CountDownCloseView, slot 6 an ImageView, and slots 1 and 4 layout
        // containers. Any other type makes the cast throw ClassCastException.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (TextView) bindings[2],
                (CountDownCloseView) bindings[3],
                (LinearLayout) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8]);
        root.setTag(null);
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
        // No variable id is recognised, so false is always returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared, leaving hasPendingBindings false until the next
            // invalidateAll.
            dirtyFlags = 0L;
        }
    }
}
