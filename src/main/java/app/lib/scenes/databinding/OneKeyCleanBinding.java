/*
 * Finds the six views of the one-key clean screen once, when it is constructed: the content group,
 * title and subtitle, an animation, a bubble text and the start button. It keeps them in final
 * fields. There are no data-binding variables or observed fields, and every hook is either empty
 * or returns false.
 */
package app.lib.scenes.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.vest.blue47wifi.R;

public class OneKeyCleanBinding extends ViewDataBinding {
    public final ViewGroup clContent;
    public final TextView tvTitle;
    public final TextView tvSubTitle;
    public final LottieAnimationView artAnim;
    public final TextView tvBubbleContent;
    public final TextView tvStartBtn;

    /**
     * A local field count of 0 means the base class tracks no observable fields, which fits
     * onFieldChange never reporting a change.
     */
    public OneKeyCleanBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.clContent = root.findViewById(R.id.cl_content);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvSubTitle = root.findViewById(R.id.tv_sub_title);
        this.artAnim = root.findViewById(R.id.art_anim);
        this.tvBubbleContent = root.findViewById(R.id.tv_bubble_content);
        this.tvStartBtn = root.findViewById(R.id.tv_start_btn);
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
