/*
 * Holds typed references to twelve views of one layout: a RecyclerView, a RadioGroup, an
 * empty-state FrameLayout, content and footer LinearLayouts, several labels and image buttons. The
 * class is abstract, so a concrete subclass creates it with the views it found. The constructor
 * only stores them, and the fields are final, so they cannot be swapped after binding.
 */
package app.main.cleanup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MediaCleanBinding extends ViewDataBinding {
    public final ImageView actionButton;
    public final LinearLayout contentView;
    public final TextView countText;
    public final FrameLayout emptyView;
    public final LinearLayout footerView;
    public final ImageView iconView;
    public final RadioGroup mediaSwitch;
    public final RecyclerView recyclerView;
    public final TextView selctCount;
    public final ImageView selectAllBox;
    public final TextView tipsText;
    public final TextView titleView;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
     * view arguments must follow the field order exactly, because several share a type and a
     * swapped pair would still compile.
     */
    protected MediaCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionButton, LinearLayout contentView, TextView countText, FrameLayout emptyView, LinearLayout footerView, ImageView iconView, RadioGroup mediaSwitch, RecyclerView recyclerView, TextView selctCount, ImageView selectAllBox, TextView tipsText, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentView = contentView;
        this.countText = countText;
        this.emptyView = emptyView;
        this.footerView = footerView;
        this.iconView = iconView;
        this.mediaSwitch = mediaSwitch;
        this.recyclerView = recyclerView;
        this.selctCount = selctCount;
        this.selectAllBox = selectAllBox;
        this.tipsText = tipsText;
        this.titleView = titleView;
    }
}
