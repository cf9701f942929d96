/*
 * A click handler that looks up the creative's current click listener on every click and forwards
 * the click to it. Because of this, a listener set after construction is still used.
 */
package app.ui.renderer;

import android.view.View;

import app.lottie.codec.Base64Decoder;
import ad.slot.model.AdCreative;
import base.lang.checks.Preconditions;

public final class ForwardingClickListener implements View.OnClickListener {
    public final AdCreative target;

    public ForwardingClickListener(AdCreative adCreative) {
        this.target = adCreative;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdCreative adCreative = this.target;
        // The creative is checked before its listener is read.
        Preconditions.checkNotNull(adCreative, Base64Decoder.decodeBase64(new byte[]{}, 208));
        View.OnClickListener onClickListener = adCreative.getClickListener();
        // A missing listener makes the click do nothing rather than fail.
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
