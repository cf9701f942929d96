/*
 * Holds the views of the preview screen: back, delete and share buttons, the page index and page
 * size texts, and the ViewPager2 that pages through the items. The preview listeners read
 * viewPager to jump to the item the screen was opened for.
 */
package app.cleanup.gallery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class CleanupxActivityPreviewBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView deleteButton;
    public final TextView pageIndexView;
    public final TextView pageSizeView;
    public final TextView shareButton;
    public final ViewPager2 viewPager;

    /**
     * Stores each view as passed, while the superclass keeps the root and the local field count.
     */
    protected CleanupxActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, TextView deleteButton, TextView pageIndexView, TextView pageSizeView, TextView shareButton, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.pageIndexView = pageIndexView;
        this.pageSizeView = pageSizeView;
        this.shareButton = shareButton;
        this.viewPager = viewPager;
    }
}
