/*
 * Binds a three-image news row: the title and source TextViews, the ViewGroup that holds the
 * images and three ImageViews, all looked up by id under root. It passes null and 0 to
 * ViewDataBinding and its hooks do nothing, so callers fill the views.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellafen.vest.blue47wifi.R;

public class NewsItemNewsImage3Binding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView sourceView;
    public final ViewGroup imagesContainer;
    public final ImageView image1View;
    public final ImageView image2View;
    public final ImageView image3View;

    public NewsItemNewsImage3Binding(View root) {
        super(null, root, 0);
        this.titleView = root.findViewById(R.id.title_view);
        this.sourceView = root.findViewById(R.id.source_view);
        // The container and the three image views are separate lookups on root, so each image id
        // is resolved on its own, not through imagesContainer.
        this.imagesContainer = root.findViewById(R.id.images_container);
        this.image1View = root.findViewById(R.id.image1_view);
        this.image2View = root.findViewById(R.id.image2_view);
        this.image3View = root.findViewById(R.id.image3_view);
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
