/*
 * Base binding for a charging progress layout. It holds a Lottie animation view and a percent text
 * view, handed in by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ChargingProgressBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final TextView percentText;

    protected ChargingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, TextView percentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.percentText = percentText;
    }
}
