/*
 * Abstract base for the progress layout binding; its constructor receives five views but keeps
 * only the progress bar as a public field, passing component, root and field count to
 * ViewDataBinding.
 */
package app.binding.main.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public ProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView noNetContent, ImageView noNetImg, TextView reloadBtn, ProgressBar progressBar, TextView progressContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

}
