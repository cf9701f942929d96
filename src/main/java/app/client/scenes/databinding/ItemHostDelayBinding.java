/*
 * Binds a host delay row by finding its icon, name, delay, loading bar and status views by id in
 * the constructor; it declares no binding variables, so the data binding hooks are empty.
 */
package app.client.scenes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class ItemHostDelayBinding extends ViewDataBinding {
    public final ImageView ivHostIcon;
    public final TextView tvHostName;
    public final TextView tvHostDelay;
    public final ProgressBar pbHostLoading;
    public final TextView tvHostVote;

    public ItemHostDelayBinding(Object bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange is never triggered for this binding.
        super(bindingComponent, root, 0);
        this.ivHostIcon = root.findViewById(R.id.iv_host_icon);
        this.tvHostName = root.findViewById(R.id.tv_host_name);
        this.tvHostDelay = root.findViewById(R.id.tv_host_delay);
        this.pbHostLoading = root.findViewById(R.id.pb_host_loading);
        // The tvHostVote field is filled from the tv_status id, not from an id of the same name.
        this.tvHostVote = root.findViewById(R.id.tv_status);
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
        // No variable is declared, so every setVariable call is refused with false.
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
