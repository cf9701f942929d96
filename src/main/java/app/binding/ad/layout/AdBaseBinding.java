/*
 * Abstract base for the ad layout binding; its constructor passes component, root and field count
 * up to ViewDataBinding.
 */
package app.binding.ad.layout;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AdBaseBinding extends ViewDataBinding {

    public AdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView adPic) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
