/*
 * Binds a news page root through id lookups. The empty and error views are each wrapped in a small
 * holder class, and the loading view, TabLayout and ViewPager are stored directly. It passes no
 * binding component and zero local fields to ViewDataBinding, and each hook returns false or does
 * nothing, so the page shows or hides these views itself.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vellafen.vest.blue47wifi.R;

public class NewsFragmentBinding extends ViewDataBinding {
    public final EmptyLayout emptyLayout;
    public final ErrorLayout errorLayout;
    public final View loadingView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public NewsFragmentBinding(View root) {
        super(null, root, 0);
        // Each holder keeps the looked-up view as it is, so if the id is missing the holder's
        // field is null.
        this.emptyLayout = new EmptyLayout(root.findViewById(R.id.empty_view));
        this.errorLayout = new ErrorLayout(root.findViewById(R.id.error_view));
        this.loadingView = root.findViewById(R.id.loading_view);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
    }

    public static final class EmptyLayout {
        public final View emptyView;

        /**
         * The constructor is package-private, so only code in this package, such as this binding,
         * creates the holders.
         */
        EmptyLayout(View emptyView) {
            this.emptyView = emptyView;
        }
    }

    public static final class ErrorLayout {
        public final View errorView;

        ErrorLayout(View errorView) {
            this.errorView = errorView;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
