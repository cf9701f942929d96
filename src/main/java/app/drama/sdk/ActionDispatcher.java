/*
 * Routes ad results to a MediaItemListener together with the host activity. Status ordinal 3 calls
 * onDetach, 4 calls onAttach and 7 calls onBind, and each gets the result data cast to AdRequest.
 * Any other status is ignored, and a null listener drops every result.
 */
package app.drama.sdk;

import androidx.fragment.app.FragmentActivity;

import ad.slot.model.AdResult;

import ad.slot.model.support.AdRequest;

import app.model2.ActionConsumer;

import app.ui.screen.host.model.MediaItemListener;

import shared.text.StringDecoder;

import runtime.jvm.internal.Preconditions;

public final class ActionDispatcher implements ActionConsumer {
    public final MediaItemListener listener;
    public final FragmentActivity activity;

    public ActionDispatcher(MediaItemListener mediaItemListener, FragmentActivity fragmentActivity) {
        this.listener = mediaItemListener;
        this.activity = fragmentActivity;
    }

    @Override // app.model2.ActionConsumer
    public final void accept(Object obj) {
        // The raw ActionConsumer type accepts any object, so anything other than an AdResult fails
        // at this cast.
        AdResult adResult = (AdResult) obj;
        Preconditions.checkNotNullParameter(this.activity, StringDecoder.decodeBytes(new byte[]{}, 199));
        // forward the result to the listener according to its status
        int ordinal = adResult.getStatus().ordinal();
        // These tests use enum ordinals, so they depend on the declaration order of the status
        // constants; for example, the fourth constant has ordinal 3 and reaches onDetach.
        if (ordinal != 3) {
            if (ordinal != 4) {
                if (ordinal == 7) {
                    MediaItemListener mediaItemListener = this.listener;
                    if (mediaItemListener != null) {
                        mediaItemListener.onBind(this.activity, (AdRequest) adResult.getData());
                        return;
                    }
                    return;
                }
                return;
            }
            MediaItemListener attachListener = this.listener;
            if (attachListener != null) {
                attachListener.onAttach(this.activity, (AdRequest) adResult.getData());
                return;
            }
            return;
        }
        MediaItemListener detachListener = this.listener;
        if (detachListener != null) {
            detachListener.onDetach(this.activity, (AdRequest) adResult.getData());
        }
    }
}
