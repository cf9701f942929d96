/*
 * Extends the gallery preview cell binding with an image view and a thumbnail, passing the overlay
 * and image view up so one instance exposes all four views.
 */
package app.cleanup.gallery.databinding;

import android.view.View;
import android.widget.ImageView;
import app.cleanup.gallery.databinding.CleanupxItemGalleryPreviewBinding;

public abstract class GalleryPreviewBinding extends CleanupxItemGalleryPreviewBinding {
    public final View image;
    public final ImageView thumbnail;

    protected GalleryPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, View coverOverlay, ImageView imageView, View image, ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount, coverOverlay, imageView);
        this.image = image;
        this.thumbnail = thumbnail;
    }
}
