/*
 * Holds the caption, container and title views of the native render layout for subclasses to fill.
 * It inflates that layout through DataBindingUtil, which returns the binding class registered for
 * the layout.
 */
package app.gallery.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public abstract class GalleryNativeRenderBinding extends ViewDataBinding {
    public final TextView captionView;
    public final FrameLayout container;
    public final TextView titleView;

    protected GalleryNativeRenderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView captionView, FrameLayout container, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionView = captionView;
        this.container = container;
        this.titleView = titleView;
    }

    /**
     * With attachToRoot false, the view is only sized against root and is not added to it.
     */
    public static GalleryNativeRenderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanupx_gallery_native_render, root, attachToRoot);
    }
}
