/*
 * Holds typed references to the views of a detail layout (three font-scaling text views, a
 * font-scaling button, two image views and a constraint layout) so callers reach them as fields
 * instead of looking them up by id. A subclass supplies every view through the constructor, and
 * this class adds no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.fontscale.FontScaleButton;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FontScaleDetailBinding extends ViewDataBinding {
    public final FontScaleTextView titleText;
    public final FontScaleButton actionButton;
    public final ImageView icon;
    public final FontScaleTextView subtitleText;
    public final ImageView arrowIcon;
    public final FontScaleTextView countText;
    public final ConstraintLayout contentLayout;

    public FontScaleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
          FontScaleTextView titleText, FontScaleButton actionButton, ImageView icon
        , FontScaleTextView subtitleText, ImageView arrowIcon, FontScaleTextView countText,
          ConstraintLayout contentLayout) {
        // The base class gets the binding component, root view and count of observed local fields
        // before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
        this.countText = countText;
        this.contentLayout = contentLayout;
    }
}
