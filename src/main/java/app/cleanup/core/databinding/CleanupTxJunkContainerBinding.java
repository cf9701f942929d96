/*
 * An abstract binding base for a layout with summary, total and action texts, a header
 * LinearLayout, a toggle LinearLayout with an arrow icon, a separator view, and two RecyclerViews
 * named detail and expand. The protected constructor forwards the binding component, root and
 * local field count to ViewDataBinding and keeps the nine views in public final fields.
 */
package app.cleanup.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CleanupTxJunkContainerBinding extends ViewDataBinding {
    public final TextView actionText;
    public final ImageView arrowIcon;
    public final RecyclerView detailRecycler;
    public final RecyclerView expandRecycler;
    public final LinearLayout toggleButton;
    public final LinearLayout header;
    public final View separator;
    public final TextView summaryText;
    public final TextView totalText;

    /**
     * The arguments are matched by position. The two RecyclerViews and the two LinearLayouts share
     * a type, so passing them in the wrong order still compiles.
     */
    protected CleanupTxJunkContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionText, ImageView arrowIcon, RecyclerView detailRecycler, RecyclerView expandRecycler, LinearLayout toggleButton, LinearLayout header, View separator, TextView summaryText, TextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.arrowIcon = arrowIcon;
        this.detailRecycler = detailRecycler;
        this.expandRecycler = expandRecycler;
        this.toggleButton = toggleButton;
        this.header = header;
        this.separator = separator;
        this.summaryText = summaryText;
        this.totalText = totalText;
    }
}
