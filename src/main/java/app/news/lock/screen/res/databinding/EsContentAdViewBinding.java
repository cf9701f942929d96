/*
 * Abstract binding for the content ad view layout. It holds the caption, subtitle and title texts,
 * the icon and main images, and a frame container. The static methods create the concrete binding
 * through DataBindingUtil for es_content_ad_view, either by inflating a new view or by attaching
 * to a view that already exists.
 */
package app.news.lock.screen.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EsContentAdViewBinding extends ViewDataBinding {
    public final TextView captionView;
    public final FrameLayout container;
    public final ImageView iconView;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The order of the view arguments matches the order of the fields; subclasses supply views
     * they have already found.
     */
    protected EsContentAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView captionView, FrameLayout container, ImageView iconView, ImageView imageView, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionView = captionView;
        this.container = container;
        this.iconView = iconView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Inflates es_content_ad_view. When attachToRoot is true the new view is added to root, so
     * root must not be null in that case.
     */
    public static EsContentAdViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.vellafen.vest.blue47wifi.R.layout.es_content_ad_view, root, attachToRoot);
    }

    /**
     * The view must come from es_content_ad_view; otherwise the returned binding will not be of
     * this type and the cast fails.
     */
    public static EsContentAdViewBinding bind(View view) {
        return (EsContentAdViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.vellafen.vest.blue47wifi.R.layout.es_content_ad_view);
    }
}
