/*
 * Binding for a layout holding one guide image and no binding variables. inflate builds the view
 * tree without a parent and the constructor finds the image by id; the hooks ViewDataBinding calls
 * all report that there is nothing to bind, observe or execute.
 */
package app.ui.modules.dazibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class DazibaoItemGuideFirstBinding extends ViewDataBinding {
    public final ImageView guideImage;

    public DazibaoItemGuideFirstBinding(Object bindingComponent, View root) {
        // No binding component and zero observed fields, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0);
        // findViewById gives null if the layout has no view with this id, leaving the field null.
        this.guideImage = root.findViewById(R.id.guide_image);
    }

    public static DazibaoItemGuideFirstBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are dropped, since no LayoutParams can
        // be made until the view is added to a parent.
        return new DazibaoItemGuideFirstBinding(null, inflater.inflate(R.layout.dazibao_item_guide_first, null, false));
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
        // false tells the caller that no variable with this id exists in the layout.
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
