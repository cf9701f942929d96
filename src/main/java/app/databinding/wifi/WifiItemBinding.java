/*
 * Fills a Wi-Fi menu header from a WifiInfo2: the SSID becomes the title, and the icon, subtitle
 * text and subtitle colour depend on whether the network is connected. setViewModel, or
 * setVariable with id 12, stores the model and sets dirty bit 0x1; invalidateAll sets 0x2.
 * executeBindings copies and clears the flags. When either bit is set, it reads the model once and
 * writes all four view properties. The model is not observed, so later changes to it appear only
 * after another setViewModel or invalidateAll.
 */
package app.databinding.wifi;

import android.util.SparseIntArray;
import android.view.View;

import app.module.feature.wifi.Colors;
import app.module.feature.wifi.Drawables;
import app.module.feature.wifi.ViewIds;
import app.network.data.WifiInfo2;

public class WifiItemBinding extends AbstractWifiMenuBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the views without bindings are listed. The title, subtitle and icon at slots 1 to 3
        // are bound views found by tag, and the root is used directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.menu_title_layout, 4);
        sViewsWithIds.put(ViewIds.menu_recycler, 5);
        sViewsWithIds.put(ViewIds.menu_cancel_tv, 6);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WifiItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus indexes 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private WifiItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, because WifiInfo2 is read directly rather than through an
        // observable.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.rootLayout.setTag(null);
        // The three bound views have their binding tags cleared once they are mapped.
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // 12 is the view model's variable id; a value that is not a WifiInfo2 fails the cast with
        // a ClassCastException.
        if (12 == variableId) {
            setViewModel((WifiInfo2) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so nothing arrives here to trigger a rebind.
        return false;
    }

    @Override
    public void setViewModel(WifiInfo2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags = dirtyFlags | 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WifiInfo2 viewModel = mViewModel;
        java.lang.String viewModelSsid = null;
        boolean viewModelConnected = false;
        int viewModelConnectedTextColor = 0;
        java.lang.String subtitletextSetTextAndroidStringWificonnected = null;
        android.graphics.drawable.Drawable iconviewAndroidSrcDrawableWifiIconConnected = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the SSID null and connected false, so the views show the
                // not-connected icon, text and colour with an empty title.
                if (viewModel != null) {
                    // read viewModel.ssid
                    viewModelSsid = viewModel.getSsid();
                    // read viewModel.connected
                    viewModelConnected = viewModel.getConnected();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelConnected) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

            // Connected picks the connected-text colour and anything else picks the hint colour;
            // getColorFromResource resolves the id against the subtitle view.
            viewModelConnectedTextColor = getColorFromResource(this.subtitleText,
                    viewModelConnected ? Colors.WifiColorInfoConnectedText : Colors.OpenColorTextHint);

            // Resolves the connected or unconnected icon through AppCompatResources, using the
            // icon view's context.
            iconviewAndroidSrcDrawableWifiIconConnected = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(),
                    viewModelConnected ? Drawables.wifi_icon_connected : Drawables.wifi_icon_unconnect);
            // The subtitle text is produced at bind time by a decoder call, with one argument pair
            // for connected and another for not connected.
            subtitletextSetTextAndroidStringWificonnected = viewModelConnected ? oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(new byte[]{-7, 78, -4, 20, -85, 53, -45, 93, -8}, 28) : oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(new byte[]{50, -82, 4, -20, 83, -51, 43, -91, 0}, 212);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text, colour and icon all come from the same connected value read in this pass, so
            // they always agree with one another.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitletextSetTextAndroidStringWificonnected);
            this.subtitleText.setTextColor(viewModelConnectedTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSsid);
            this.iconView.setImageDrawable(iconviewAndroidSrcDrawableWifiIconConnected);
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
