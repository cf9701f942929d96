/*
 * Binding built by hand for a dialog with a seek bar, three option texts and a confirm button. The
 * constructor finds each view by id in the given root. The ViewDataBinding overrides do nothing,
 * so there are no variables and no pending work.
 */
package app.dazibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class ScaleBinding extends ViewDataBinding {
    public final SeekBar seekBar;
    public final TextView option0;
    public final TextView option1;
    public final TextView option2;
    public final View confirmButton;

    public ScaleBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id that the inflated layout lacks, so any of these
        // fields can be null.
        this.seekBar = root.findViewById(R.id.seek_bar);
        this.option0 = root.findViewById(R.id.option_0);
        this.option1 = root.findViewById(R.id.option_1);
        this.option2 = root.findViewById(R.id.option_2);
        this.confirmButton = root.findViewById(R.id.confirm_button);
    }

    public static ScaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, LayoutInflater returns root itself, so the
        // ids are then searched across root's whole tree.
        return new ScaleBinding(null, inflater.inflate(R.layout.dazibao_dialog_scale, root, attachToRoot));
    }

    /**
     * Nothing is ever marked dirty, so the rebind methods below stay empty and
     * executePendingBindings has no work to do.
     */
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
