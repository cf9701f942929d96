/*
 * Caches the simple_native layout's image, container, caption and title views, each looked up by
 * id once in the private constructor; inflate is the only way to get an instance.
 */
package ads.nativead.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.vellafen.vest.blue47wifi.R;

public final class SimpleNativeBinding {
    private final View root;
    public final ImageView imageView;
    public final FrameLayout container;
    public final TextView captionView;
    public final TextView titleView;

    private SimpleNativeBinding(View root) {
        this.root = root;
        imageView = root.findViewById(R.id.image_view);
        container = root.findViewById(R.id.container);
        captionView = root.findViewById(R.id.caption_view);
        titleView = root.findViewById(R.id.title_view);
    }

    public View getRoot() {
        return root;
    }

    /**
     * When attached to a non-null parent, the inflater hands back the parent, which then serves as
     * root and as the base for the lookups.
     */
    public static SimpleNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SimpleNativeBinding(inflater.inflate(R.layout.simple_native, parent, attachToParent));
    }
}
