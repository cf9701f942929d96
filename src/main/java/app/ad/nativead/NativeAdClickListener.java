package app.ad.nativead;

import android.view.View;

import ad.core.callback.AdCallbackReporter;

public final class NativeAdClickListener implements View.OnClickListener {

    public final AdCallbackReporter target;

    public NativeAdClickListener(AdCallbackReporter target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (target != null) {
            // Static helper that fills in the default argument.
            AdCallbackReporter.onAdClickedDefault(target, null, 1, null);
        }
    }
}
