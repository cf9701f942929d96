/*
 * Wraps a one-argument consumer as a Runnable that, when run, passes Boolean.TRUE to it.
 */
package ad.core.callback;

import app.model2.ActionConsumer;

public final class AcceptTrueTask implements Runnable {

    public final ActionConsumer callback;

    public AcceptTrueTask(ActionConsumer callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.accept(Boolean.TRUE);
    }
}
