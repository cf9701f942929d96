/*
 * Receives a boolean result from the news web activity, logs it, and tells the binder's listener
 * that the binder's item is selected.
 */
package app.ad.binding;

import app.logging.sink.Log2Kt;

import app.model2.ActionConsumer;

import app.ui.screen.host.ScreenRoute;

import app.ui.screen.host.model.MediaItemListener;

import app.codec.text.bytes.decode.ByteStringDecoder;

import shared.text.StringDecoder;

import runtime.jvm.internal.Preconditions;

public final class VisibilityConsumer implements ActionConsumer<Boolean> {
    public final NewsRepository.NewsItemBinder binder;

    public VisibilityConsumer(NewsRepository.NewsItemBinder newsItemBinder) {
        this.binder = newsItemBinder;
    }

    @Override // app.model2.ActionConsumer
    public final void accept(Boolean bool) {
        Preconditions.checkNotNullParameter(this.binder, ByteStringDecoder.decode(new byte[]{}, 158));
        Log2Kt.info(ScreenRoute.instance, StringDecoder.decodeBytes(new byte[]{}, 198), Preconditions.stringPlus(ByteStringDecoder.decode(new byte[]{}, 220), bool), null);
        // The listener is fetched through the binder's lazy holder at call time and may be null,
        // in which case only the log line is written.
        MediaItemListener value = (MediaItemListener) this.binder.getParamLazy().getValue();
        if (value != null) {
            value.onSelect(this.binder.getContext(), this.binder.getItem());
        }
    }
}
