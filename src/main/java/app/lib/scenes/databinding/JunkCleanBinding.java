/*
 * Looks up the views of the junk clean scene by id once, in the constructor, and keeps them in
 * final fields. Three sections, tips, header and result, get small holder classes that search only
 * within their own root. Every data-binding hook is overridden to do nothing, so setting variables
 * or invalidating never changes a view; code updates the views directly through the fields.
 */
package app.lib.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.vest.blue47wifi.R;

public class JunkCleanBinding extends ViewDataBinding {
    public final Tips tipsContainer;
    public final Header headerBinding;
    public final Result resultLayout;
    public final LottieAnimationView animationView;
    public final TextView sizeText;
    public final TextView unitText;
    public final View progressLayer;

    /**
     * Passing 0 local fields to the base class matches onFieldChange always returning false, since
     * nothing is observed. root must contain tips_container, header and result_layout, because
     * each holder searches inside the view it is given.
     */
    public JunkCleanBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.tipsContainer = new Tips(root.findViewById(R.id.tips_container));
        this.headerBinding = new Header(root.findViewById(R.id.header));
        this.resultLayout = new Result(root.findViewById(R.id.result_layout));
        this.animationView = root.findViewById(R.id.animation_view);
        this.sizeText = root.findViewById(R.id.size_text);
        this.unitText = root.findViewById(R.id.unit_text);
        this.progressLayer = root.findViewById(R.id.progress_layer);
    }

    public static class Tips {
        public final View root;
        public final TextView tipsText;

        /**
         * Searches only within the tips container, so tips_text must sit inside it.
         */
        Tips(View root) {
            this.root = root;
            this.tipsText = root.findViewById(R.id.tips_text);
        }
    }

    public static class Header {
        public final View root;
        public final View headerBackground;
        public final Toolbar toolbar;

        Header(View root) {
            this.root = root;
            this.headerBackground = root.findViewById(R.id.header_background);
            this.toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public static class Result {
        public final View root;
        public final TextView resultText;

        Result(View root) {
            this.root = root;
            this.resultText = root.findViewById(R.id.result_text);
        }
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returning false tells the caller that no variable was accepted, whatever the id.
     */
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
