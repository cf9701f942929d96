/*
 * Extends the media child item binding with one more ImageView, ivCheck. The first four views go
 * to the parent constructor, and ivCheck is stored here.
 */
package app.cleanup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.cleanup.res.databinding.CleanupItemMediaChildBinding;

public abstract class CleanupItemBinding extends CleanupItemMediaChildBinding {
    public final ImageView ivCheck;

    protected CleanupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View overlay, ImageView selectBox, ImageView shadowView, TextView sizeView, ImageView ivCheck) {
        super(_bindingComponent, _root, _localFieldCount, overlay, selectBox, shadowView, sizeView);
        this.ivCheck = ivCheck;
    }
}
