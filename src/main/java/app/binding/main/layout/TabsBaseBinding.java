/*
 * Abstract base for the tabs layout binding; keeps the tab layout and view pager as public fields
 * and accepts the tab shadow view without storing it.
 */
package app.binding.main.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBaseBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabLayout, View tabShadow, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
