/*
 * Turns a view click into an ad-click report on the given reporter; clicks are ignored when no
 * reporter was supplied.
 */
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
            target.onAdClicked(null);
        }
    }
}
