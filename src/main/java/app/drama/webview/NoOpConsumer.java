/*
 * Shared singleton consumer for ad results whose accept method only reads
 * WebViewModel.INITIAL_PROGRESS into a local.
 */
package app.drama.webview;

import ad.slot.model.AdResult;
import ad.slot.model.support.AdRequest;
import app.model2.ActionConsumer;

public final class NoOpConsumer implements ActionConsumer<AdResult<AdRequest>> {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(AdResult<AdRequest> adResult) {
        int i = WebViewModel.INITIAL_PROGRESS;
    }
}
