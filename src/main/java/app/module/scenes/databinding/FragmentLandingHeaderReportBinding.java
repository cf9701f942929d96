/*
 * Looks up the report header's eleven views once, in the constructor: title, total, latest and
 * estimated size texts, minimum, middle and maximum size labels, a percent text, a category text,
 * a guide container and its anchor. If an id is absent from root, its lookup gives null and the
 * field stays null. There are no variables or observed fields, so invalidateAll and
 * executeBindings do nothing and hasPendingBindings is always false.
 */
package app.module.scenes.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class FragmentLandingHeaderReportBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvTotalSize;
    public final TextView tvLatestSize;
    public final TextView tvEstimatedSize;
    public final TextView tvMinSize;
    public final TextView tvMidSize;
    public final TextView tvMaxSize;
    public final TextView tvPercent;
    public final ViewGroup clGuideContainer;
    public final TextView tvCategory;
    public final View clGuideAnchor;

    public FragmentLandingHeaderReportBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvTotalSize = root.findViewById(R.id.tv_total_size);
        this.tvLatestSize = root.findViewById(R.id.tv_latest_size);
        this.tvEstimatedSize = root.findViewById(R.id.tv_estimated_size);
        this.tvMinSize = root.findViewById(R.id.tv_min_size);
        this.tvMidSize = root.findViewById(R.id.tv_mid_size);
        this.tvMaxSize = root.findViewById(R.id.tv_max_size);
        this.tvPercent = root.findViewById(R.id.tv_percent);
        // Typed as ViewGroup, so the view with this id must be a ViewGroup, or the assignment
        // fails with ClassCastException.
        this.clGuideContainer = root.findViewById(R.id.cl_guide_container);
        this.tvCategory = root.findViewById(R.id.tv_category);
        this.clGuideAnchor = root.findViewById(R.id.cl_guide_anchor);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
