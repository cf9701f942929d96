/*
 * Binding for one permission row, from the open_item_permission layout. It shows a DialogArgs
 * item: the code as an image resource, the title as the name and the message as the description.
 * Setting the item marks bit 0x1 dirty and requests a rebind; executeBindings then copies the item
 * into the three views. All access to the dirty flags is synchronized on the binding, so setters
 * on other threads and the rebind do not lose bits.
 */
package app.open.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.welcome.DialogArgs;
import com.vellafen.vest.blue47wifi.R;

public class ViewUtils extends ViewDataBinding {
    public final ImageView permissionIcon;
    public final TextView permissionName;
    public final TextView permissionDesc;

    protected DialogArgs mItem;

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
     * root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.permission_icon, 1);
        VIEW_IDS.put(R.id.permission_name, 2);
        VIEW_IDS.put(R.id.permission_desc, 3);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until its first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ViewUtils(DataBindingComponent bindingComponent, View root) {
        // The array has four slots: the root plus the three views listed in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ViewUtils(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.permissionIcon = (ImageView) bindings[1];
        this.permissionName = (TextView) bindings[2];
        this.permissionDesc = (TextView) bindings[3];
        // Clears the root's layout tag and stores this binding under the data binding tag id, so
        // the root view can be mapped back to this binding.
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the item dirty so that the first pass fills the views.
        invalidateAll();
    }

    public static ViewUtils inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Always inflated unattached, then added to root by hand when asked; this avoids addView
        // on a null root.
        View view = inflater.inflate(R.layout.open_item_permission, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ViewUtils(DataBindingUtil.getDefaultComponent(), view);
    }

    /**
     * The item is stored before the flag is set, so the rebind it triggers reads the new value.
     */
    public void setItem(DialogArgs item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public DialogArgs getItem() {
        return mItem;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        long flags;
        synchronized (this) {
            // Flags are read and cleared under the lock; bits set by a later setItem survive and
            // cause another pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        DialogArgs item = mItem;
        // With a null item the views keep whatever they showed before.
        if ((flags & 0x1L) != 0 && item != null) {
            // A code of 0 means no image: the icon is cleared instead of loading resource 0.
            if (item.getCode() != 0) {
                permissionIcon.setImageResource(item.getCode());
            } else {
                permissionIcon.setImageDrawable(null);
            }
            TextViewBindingAdapter.setText(permissionName, item.getTitle());
            TextViewBindingAdapter.setText(permissionDesc, item.getMessage());
        }
    }
}
