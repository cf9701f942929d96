/*
 * Binding for the welcome dialog from open_dialog_welcome. It shows a PolicyTextBuilder's two
 * observable texts: clickEvents in titleText and textEvents in policyText. The list and the two
 * buttons are only exposed as fields. Bit 0x4 marks a new view model, and bits 0x1 and 0x2 mark
 * changes in each observable; executeBindings refreshes only the views whose bits are set. Dirty
 * flags are always read and written under this binding's lock.
 */
package app.open.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.welcome.PolicyTextBuilder;
import com.vellafen.vest.blue47wifi.R;
import lib.data.ObservableValue;

public class WelcomeBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView permissionList;
    public final TextView policyText;
    public final TextView negativeButton;
    public final TextView positiveButton;

    protected PolicyTextBuilder mViewModel;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 to 5 in the mapBindings array; slot 0 is the root.
        VIEW_IDS.put(R.id.title_text, 1);
        VIEW_IDS.put(R.id.permission_list, 2);
        VIEW_IDS.put(R.id.policy_text, 3);
        VIEW_IDS.put(R.id.negative_button, 4);
        VIEW_IDS.put(R.id.positive_button, 5);
    }

    // 0x1 clickEvents, 0x2 textEvents, 0x4 viewModel
    private long dirtyFlags = -1L;

    public WelcomeBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes clickEvents and slot 1 observes textEvents.
        super(bindingComponent, root, 2);
        this.titleText = (TextView) bindings[1];
        this.permissionList = (RecyclerView) bindings[2];
        this.policyText = (TextView) bindings[3];
        this.negativeButton = (TextView) bindings[4];
        this.positiveButton = (TextView) bindings[5];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bits 0x7 so that the first pass reads both texts.
        invalidateAll();
    }

    public static WelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated unattached and added by hand, so a null root is allowed when attachToRoot is
        // false.
        View view = inflater.inflate(R.layout.open_dialog_welcome, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new WelcomeBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    /**
     * A new view model sets 0x4, which both text blocks test, so both observables are registered
     * again against it.
     */
    public void setViewModel(PolicyTextBuilder viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    public PolicyTextBuilder getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // All three bits, covering both observables and the view model.
            dirtyFlags = 0x7L;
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
        // Called when a registered observable changes: slot 0 marks the title dirty and slot 1
        // marks the policy text dirty; returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        PolicyTextBuilder viewModel = mViewModel;
        CharSequence title = null;
        CharSequence policy = null;
        // Runs when clickEvents changed (0x1) or the view model changed (0x4). For example, after
        // setViewModel, flags are 0x4, so 0x4 & 0x5 is nonzero and the title block runs; 0x4 & 0x6
        // is nonzero too.
        if ((flags & 0x5L) != 0) {
            ObservableValue<CharSequence> clickEvents = viewModel != null ? viewModel.getClickEvents() : null;
            // Moves the slot 0 listener to the current observable; passing null drops the old
            // registration.
            updateRegistration(0, clickEvents);
            title = clickEvents != null ? clickEvents.get() : null;
            TextViewBindingAdapter.setText(titleText, title);
        }
        // A change in textEvents alone sets only 0x2, so this block runs and the title block is
        // skipped.
        if ((flags & 0x6L) != 0) {
            ObservableValue<CharSequence> textEvents = viewModel != null ? viewModel.getTextEvents() : null;
            updateRegistration(1, textEvents);
            // With no view model or no observable, the policy text is set to null.
            policy = textEvents != null ? textEvents.get() : null;
            TextViewBindingAdapter.setText(policyText, policy);
        }
    }
}
