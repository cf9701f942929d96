/*
 * Base of the data binding for the web page layout: a back button, a WebView and a plain ViewModel
 * the layout reads as vm. inflate builds it from the layout, setVm is implemented by the generated
 * subclass, and getVm returns mVm, which is null until a subclass assigns it.
 */
package com.module.web.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import com.vellafen.vest.blue47wifi.R;

public abstract class WebBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final WebView webView;

    protected ViewModel mVm;

    protected WebBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.webView = webView;
    }

    public abstract void setVm(ViewModel vm);

    public ViewModel getVm() {
        return mVm;
    }

    public static WebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.pi__layout_web, root, attachToRoot);
    }
}
