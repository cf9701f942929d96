/*
 * Abstract base binding holding a Lottie animation and a percent text; EmptyScreenBinding extends
 * it with more views.
 */
package app.news.lock.screen.res.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

public abstract class EsProgressBinding extends ViewDataBinding {
    public final LottieAnimationView lottieView;
    public final TextView percentText;

    /**
     * Only stores the two views; subclasses find them and pass them in.
     */
    protected EsProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lottieView, TextView percentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
        this.percentText = percentText;
    }
}
