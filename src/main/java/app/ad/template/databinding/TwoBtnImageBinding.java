package app.ad.template.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ad.template.R;

public class TwoBtnImageBinding extends ViewDataBinding {
    public static final int layoutId = R.layout.ad__tmpl_two_btn_image;

    public final ViewGroup container;
    public final TextView title;
    public final TextView subtitle;
    public final TextView caption;
    public final ImageView image;
    public final View button;

    public TwoBtnImageBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        container = root.findViewById(R.id.container);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        caption = root.findViewById(R.id.caption);
        image = root.findViewById(R.id.image);
        button = root.findViewById(R.id.button);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
