/*
 * Caches the seven views of the full_native_ad layout, including a Lottie animation view and a
 * click target text, each found by id once when the private constructor runs.
 */
package ads.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.vest.blue47wifi.R;

public final class FullNativeAdBinding {
    private final View root;
    public final FrameLayout container;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView image;
    public final TextView clickTarget;
    public final LottieAnimationView animationView;

    /**
     * Views missing from the inflated tree are left null by findViewById.
     */
    private FullNativeAdBinding(View root) {
        this.root = root;
        container = root.findViewById(R.id.container);
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        image = root.findViewById(R.id.image);
        clickTarget = root.findViewById(R.id.click_target);
        animationView = root.findViewById(R.id.animation_view);
    }

    public View getRoot() {
        return root;
    }

    /**
     * inflate is the only way to build one; with attachToParent true the parent, not the layout
     * root, is returned and kept as root.
     */
    public static FullNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FullNativeAdBinding(inflater.inflate(R.layout.full_native_ad, parent, attachToParent));
    }
}
