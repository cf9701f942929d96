/*
 * Abstract base for a screen binding that holds four text views, a tab layout and a view pager as
 * public final fields. A subclass constructor finds the views and passes them in along with the
 * local field count, which goes on to ViewDataBinding; this class only stores them and binds no
 * data itself.
 */
package app.module.cleanup.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCleanBinding extends ViewDataBinding {
    public final TextView cleanButton;
    public final TextView primaryAction;
    public final TextView secondaryAction;
    public final TextView selectAllButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected FragmentCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cleanButton, TextView primaryAction, TextView secondaryAction, TextView selectAllButton, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cleanButton = cleanButton;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.selectAllButton = selectAllButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
