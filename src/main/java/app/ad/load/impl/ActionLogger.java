/*
 * A stateless consumer, shared through one static instance, that writes each ad result to the info
 * log and passes it nowhere else.
 */
package app.ad.load.impl;

import app.lottie.codec.Base64Decoder;
import ad.slot.model.AdResult;
import app.logging.sink.Log2Kt;
import app.model2.ActionConsumer;
import base.lang.checks.Preconditions;
import lib.strings.StringDecoder;

public final class ActionLogger implements ActionConsumer {

    public static final ActionLogger INSTANCE;

    static {
        INSTANCE = new ActionLogger();
    }

    @Override // app.model2.ActionConsumer
    public final void accept(Object obj) {
        AdResult adResult = (AdResult) obj;
        AdManager.Companion companion = AdManager.Companion;
        // The result goes through a non-null requirement together with a decoded label, and the
        // log call's last argument is null.
        Log2Kt.info(LabelProvider.INSTANCE, Base64Decoder.decodeBase64(new byte[]{}, 65), Preconditions.requireNonNull(StringDecoder.decodeBytes(new byte[]{}, 2), adResult), null);
    }
}
