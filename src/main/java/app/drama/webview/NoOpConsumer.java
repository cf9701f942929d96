package app.drama.webview;

import ad.slot.model.AdResult;
import app.model2.ActionConsumer;

public final class NoOpConsumer implements ActionConsumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Object obj) {
        AdResult adResult = (AdResult) obj;
        int i = WebViewModel.INITIAL_PROGRESS;
    }
}
