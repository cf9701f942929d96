/*
 * Abstract binding base for a screen with a title, description, confirm button, recycler view and
 * root frame. It is tied to the layout nf_fragment_scenes_pre_apk: inflate creates a new view tree
 * from that layout, and bind attaches to a view already inflated from it. The generated subclass
 * for that layout supplies the concrete binding.
 */
package app.di.factories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScenesPreApkBinding extends ViewDataBinding {
    public final TextView confirmButton;
    public final TextView descView;
    public final RecyclerView recyclerView;
    public final FrameLayout rootLayout;
    public final TextView titleView;

    protected ScenesPreApkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, TextView descView, RecyclerView recyclerView, FrameLayout rootLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.descView = descView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    /**
     * The binding comes from DataBindingUtil's mapper for this layout, and root and attachToRoot
     * act as in LayoutInflater.
     */
    public static ScenesPreApkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.vellafen.vest.blue47wifi.R.layout.nf_fragment_scenes_pre_apk, root, attachToRoot);
    }

    /**
     * Uses the default binding component and this layout id, so view must be the root of a tree
     * inflated from nf_fragment_scenes_pre_apk. The cast fails if the mapper gives a binding of
     * another type.
     */
    public static ScenesPreApkBinding bind(View view) {
        return (ScenesPreApkBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.vellafen.vest.blue47wifi.R.layout.nf_fragment_scenes_pre_apk);
    }
}
