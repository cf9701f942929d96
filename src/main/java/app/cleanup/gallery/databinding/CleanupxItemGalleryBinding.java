/*
 * Holds one gallery grid cell's views, an image view and a cover overlay view, stored final by the
 * subclass constructor.
 */
package app.cleanup.gallery.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CleanupxItemGalleryBinding extends ViewDataBinding {
    public final View coverOverlay;
    public final ImageView imageView;

    protected CleanupxItemGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, View coverOverlay, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverOverlay = coverOverlay;
        this.imageView = imageView;
    }
}
