/*
 * Shows, as the dialog title, the SSID of the WifiInfo2 held in an ObservableEntryHolder's entry
 * field. setViewModel, or setVariable with id 9, stores the holder and sets dirty bit 0x2, a
 * change to the observed entry sets 0x1, and invalidateAll sets 0x4. executeBindings copies and
 * clears the flags under the lock and re-registers on the current entry field. It then reads
 * entry.get().getSsid() with a null check at each step, passes the result through
 * StringDecoder.decodeAndAppend and writes it to titleText.
 */
package app.databinding.wifi;

import android.util.SparseIntArray;
import android.view.View;

import app.module.feature.wifi.ViewIds;
import app.data.model.ObservableEntryHolder;
import app.network.data.WifiInfo2;
import app.util.text.codec.StringDecoder;

public class ConnectingBinding extends AbstractConnectingBinding {

    /**
     * Lists only the views without bindings. The title at slot 1 is absent because data binding
     * finds a bound view by its binding tag, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.connecting_lottie, 2);
        sViewsWithIds.put(ViewIds.connecting_progress, 3);
        sViewsWithIds.put(ViewIds.connecting_recycler, 4);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConnectingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ConnectingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local id 0 for the observable entry field, which
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.titleText.setTag(null);
        // The root view itself is the ConstraintLayout; it is cast directly rather than read from
        // a mapped slot.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh; while it is set, the 0x7 mask in executeBindings
                // always matches.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 9 is the view model's variable id; any other id returns false so the caller can report
        // an unknown variable.
        if (9 == variableId) {
            setViewModel((ObservableEntryHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the entry field registered by updateRegistration in
                // executeBindings.
                return onChangeViewModelEntry((androidx.databinding.ObservableField<WifiInfo2>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntry(androidx.databinding.ObservableField<WifiInfo2> ViewModelEntry, int fieldId) {
        // fieldId 0 means the whole observable changed, as when the ObservableField is set; other
        // property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ObservableEntryHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags = dirtyFlags | 0x2L;
        }
        // Notifies listeners on this binding that the viewModel property changed, then schedules
        // the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change that arrives during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<WifiInfo2> viewModelEntry = null;
        ObservableEntryHolder viewModel = mViewModel;
        java.lang.String viewModelEntrySsid = null;
        WifiInfo2 viewModelEntryGet = null;

        // The 0x7 mask covers all three bits, so every cause re-reads the whole holder, entry and
        // SSID chain.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.entry
                    viewModelEntry = viewModel.getEntry();
                }
                // Called even with null, so the listener on a previous entry field is dropped when
                // the holder or its entry goes away.
                updateRegistration(0, viewModelEntry);


                if (viewModelEntry != null) {
                    // read viewModel.entry.get()
                    viewModelEntryGet = viewModelEntry.get();
                }


                if (viewModelEntryGet != null) {
                    // read viewModel.entry.get().ssid
                    viewModelEntrySsid = viewModelEntryGet.getSsid();
                }


                // build the displayed title from the ssid
                StringBuilder builder = new StringBuilder();
                // The SSID, which may be null here, goes to the decoder with a fresh builder, and
                // the returned string replaces it as the title text.
                viewModelEntrySsid = StringDecoder.decodeAndAppend(new byte[]{}, 151, builder, viewModelEntrySsid);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelEntrySsid);
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
