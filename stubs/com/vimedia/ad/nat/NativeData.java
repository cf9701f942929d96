// Stand-in for the vimedia SDK's native ad data (title, text, view, button text, images, icon)
// and its call that registers the views of a shown native ad. Nothing fills one here.
package com.vimedia.ad.nat;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public class NativeData {
    public String mIconUrl;
    public Bitmap mLogoBitmap;
    public String renderType;
    public List<String> mImageList;
    private String title;
    private String desc;
    private View adView;
    private String buttonText;

    public String o0OOo00() { return title; }

    public String o000ooOO() { return desc; }

    public View o000O() { return adView; }

    public String ooOOO0O0() { return buttonText; }

    public void ooOoooO(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
    }
}
