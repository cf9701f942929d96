/*
 * Hand-written binding for the share screen. It finds the toolbar, animation view and list, and
 * wraps two included layouts in small holders that find their own text views. Every binding hook
 * does nothing, so callers write to the views directly.
 */
package app.feature.scenes.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.vest.blue47wifi.R;

public class ScenesLayoutApShareBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TipLayout contentInclude;
    public final LottieAnimationView lottieView;
    public final RecyclerView recyclerView;
    public final HintLayout includeLayout;

    public ScenesLayoutApShareBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        // The include's root must exist: the holder calls findViewById on it at once, so a missing
        // id throws a NullPointerException here.
        this.contentInclude = new TipLayout(root.findViewById(R.id.content_include));
        // The field is looked up under the animation_view id.
        this.lottieView = root.findViewById(R.id.animation_view);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.includeLayout = new HintLayout(root.findViewById(R.id.include_layout));
    }

    /**
     * Views of the included tip layout: its root and the tip text found under that root.
     */
    public static final class TipLayout {
        public final View root;
        public final TextView tipText;

        TipLayout(View root) {
            this.root = root;
            this.tipText = root.findViewById(R.id.tip_text);
        }
    }

    /**
     * Views of the included hint layout: its root and the text view found under that root.
     */
    public static final class HintLayout {
        public final View root;
        public final TextView textView;

        HintLayout(View root) {
            this.root = root;
            this.textView = root.findViewById(R.id.text_view);
        }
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
