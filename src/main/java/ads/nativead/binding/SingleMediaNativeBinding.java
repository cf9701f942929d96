/*
 * Caches the single_media_native layout's image and container views, found by id once; the private
 * constructor leaves inflate as the only way in.
 */
package ads.nativead.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.vellafen.vest.blue47wifi.R;

public final class SingleMediaNativeBinding {
    private final View root;
    public final ImageView imageView;
    public final FrameLayout container;

    private SingleMediaNativeBinding(View root) {
        this.root = root;
        imageView = root.findViewById(R.id.image_view);
        container = root.findViewById(R.id.container);
    }

    public View getRoot() {
        return root;
    }

    /**
     * attachToParent with a parent makes the inflater return that parent as root.
     */
    public static SingleMediaNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SingleMediaNativeBinding(inflater.inflate(R.layout.single_media_native, parent, attachToParent));
    }
}
