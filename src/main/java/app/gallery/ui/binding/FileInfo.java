/*
 * Binds the album guide dialog, whose views include a Lottie animation, cancel, info and next
 * controls, title and message texts, and two step groups. The public constructor maps these eight
 * views by id, passes them to the AlbumGuideBinding constructor in slot order and tags the root
 * with this binding. Nothing is bound from data, so a rebind only resets the dirty flag.
 */
package app.gallery.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.databinding.AlbumGuideBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.vest.blue47wifi.R;

public class FileInfo extends AlbumGuideBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.animation_view, 1);
        VIEW_IDS.put(R.id.cancel_button, 2);
        VIEW_IDS.put(R.id.info_button, 3);
        VIEW_IDS.put(R.id.message_view, 4);
        VIEW_IDS.put(R.id.next_button, 5);
        VIEW_IDS.put(R.id.step_one_group, 6);
        VIEW_IDS.put(R.id.step_two_group, 7);
        VIEW_IDS.put(R.id.title_view, 8);
    }

    private long dirtyFlags = -1L;

    public FileInfo(DataBindingComponent bindingComponent, View root) {
        // Nine slots hold index 0 and views 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private FileInfo(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (LottieAnimationView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[7],
                (TextView) bindings[8]);
        root.setTag(null);
        // Replaces the cleared tag with this binding, so the binding can be looked up from the
        // root view.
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
        // The layout declares no variables, so nothing is stored.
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
