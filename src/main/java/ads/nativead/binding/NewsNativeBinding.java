/*
 * Holds the views of the news_native layout, found by id once in the private constructor, so
 * callers read the image, container, subtitle and title fields instead of searching again.
 * Instances come only from inflate.
 */
package ads.nativead.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.vellafen.vest.blue47wifi.R;

public final class NewsNativeBinding {
    private final View root;
    public final ImageView imageView;
    public final FrameLayout container;
    public final TextView subtitleView;
    public final TextView titleView;

    private NewsNativeBinding(View root) {
        this.root = root;
        imageView = root.findViewById(R.id.image_view);
        container = root.findViewById(R.id.container);
        subtitleView = root.findViewById(R.id.subtitle_view);
        titleView = root.findViewById(R.id.title_view);
    }

    public View getRoot() {
        return root;
    }

    /**
     * With attachToParent true and a parent given, LayoutInflater returns the parent, so root and
     * every lookup come from the parent.
     */
    public static NewsNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NewsNativeBinding(inflater.inflate(R.layout.news_native, parent, attachToParent));
    }
}
