/*
 * Caches the icon, title, image and click target of the tip_native_ad layout, each found by id
 * once in the private constructor.
 */
package ads.nativead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.vellafen.vest.blue47wifi.R;

public final class TipNativeAdBinding {
    private final View root;
    public final ImageView icon;
    public final TextView title;
    public final ImageView image;
    public final TextView clickTarget;

    private TipNativeAdBinding(View root) {
        this.root = root;
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        image = root.findViewById(R.id.image);
        clickTarget = root.findViewById(R.id.click_target);
    }

    public View getRoot() {
        return root;
    }

    /**
     * The only factory; attached to a parent, the inflater returns that parent, which becomes
     * root.
     */
    public static TipNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new TipNativeAdBinding(inflater.inflate(R.layout.tip_native_ad, parent, attachToParent));
    }
}
