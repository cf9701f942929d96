/*
 * Forwards each ad result first to the wrapped consumer and then to every consumer that the rule
 * builder's shared instance returns, in iteration order.
 */
package app.ad.load.impl;

import java.util.Iterator;

import app.lottie.codec.Base64Decoder;
import ad.slot.model.AdResult;
import ad.slot.model.support.AdRequest;
import app.model2.ActionConsumer;
import base.lang.checks.Preconditions;

public final class ActionChain implements ActionConsumer {
    public final ActionConsumer delegate;

    public ActionChain(ActionConsumer delegate) {
        this.delegate = delegate;
    }
    @Override // app.model2.ActionConsumer
    public final void accept(Object obj) {
        ActionConsumer actionConsumer = this.delegate;
        // The cast runs first, so an argument that is not an AdResult throws before the delegate
        // or any registered consumer is called.
        AdResult adResult = (AdResult) obj;
        Preconditions.checkNotNull(actionConsumer, Base64Decoder.decodeBase64(new byte[]{}, 156));
        actionConsumer.accept(adResult);
        // The consumer list is fetched again on each call, so consumers registered later still
        // receive later results.
        Iterator<ActionConsumer<AdResult<AdRequest>>> it = RuleBuilder.Companion.instance().getConsumers().iterator();
        while (it.hasNext()) {
            it.next().accept(adResult);
        }
    }
}
