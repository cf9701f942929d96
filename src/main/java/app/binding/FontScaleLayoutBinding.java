/*
 * Exposes an image, a font-scaling button, a frame container and a font-scaling title as final
 * fields of a data-binding base class, each set once by a concrete subclass through the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.fontscale.FontScaleButton;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FontScaleLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final ImageView image;
    public final FontScaleButton button;
    public final FrameLayout container;
    public final FontScaleTextView title;

    static {
        // Because the constant is assigned in the static initializer and not at its declaration,
        // it is not a compile-time constant, so reads of it are not inlined into other classes.
        DEFAULT_FLAGS = 0;
    }

    public FontScaleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView image, FontScaleButton button, FrameLayout container, FontScaleTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.button = button;
        this.container = container;
        this.title = title;
    }
}
