/*
 * A data-binding class for an access point header, with four text views and a hasPassword flag.
 * Its inflate method builds the view with LayoutInflater and wraps it directly, without
 * DataBindingUtil. The flag is only stored and no binding reads it. Every binding hook is empty or
 * returns false, so callers fill the text views and act on the flag themselves.
 */
package app.scenes.wifiap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.vellafen.vest.blue47wifi.R;

public class ApHeaderBinding extends ViewDataBinding {
    public final TextView header;
    public final TextView summary;
    public final TextView ssid;
    public final TextView password;
    /**
     * Stays false until setHasPassword is called.
     */
    private boolean hasPassword;

    public ApHeaderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.header = root.findViewById(R.id.header);
        this.summary = root.findViewById(R.id.summary);
        this.ssid = root.findViewById(R.id.ssid);
        this.password = root.findViewById(R.id.password);
    }

    public static ApHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, inflate returns root instead of the new
        // view, so the fields are then found by searching from root.
        return new ApHeaderBinding(null, inflater.inflate(R.layout.ap_header, root, attachToRoot));
    }

    public boolean getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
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
