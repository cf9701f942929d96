/*
 * Abstract data binding that holds the clean, clean-all and select-all TextViews plus the
 * TabLayout and ViewPager of its layout as final fields.
 */
package com.app.cleanup.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class VideoCleanBinding extends ViewDataBinding {
    public final TextView cleanAllButton;
    public final TextView cleanButton;
    public final TextView selectAllButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Subclasses pass in the views found in the root; ViewDataBinding receives the binding
     * component, the root and the count of observed fields, and each view field is assigned
     * exactly once here.
     */
    protected VideoCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cleanAllButton, TextView cleanButton, TextView selectAllButton, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cleanAllButton = cleanAllButton;
        this.cleanButton = cleanButton;
        this.selectAllButton = selectAllButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
