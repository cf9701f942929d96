/*
 * Declares the views of a tabbed screen layout as public final fields, with the header held as its
 * own binding rather than a view. Subclasses look the views up and pass them through this
 * constructor.
 */
package app.gallery.ui.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import app.module.clean.bindings.CleanupIncludeHeaderBinding;
import com.google.android.material.tabs.TabLayout;

public abstract class RecycledBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a view; subclasses forward invalidation and rebinds to it, as
     * BaseAdapter does.
     */
    public final CleanupIncludeHeaderBinding header;
    public final TextView primaryAction;
    public final TextView secondaryAction;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected RecycledBinding(Object _bindingComponent, View _root, int _localFieldCount, CleanupIncludeHeaderBinding header, TextView primaryAction, TextView secondaryAction, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
