/*
 * Forwards an ad status to a shared callback state, selected by the status ordinal. Most ordinals
 * map to one flag on that state, and checkCallback runs with the status and placement only when
 * that flag flips from false to true.
 */
package ad.core.callback;

import com.vellafen.apiimpl.ad.entity.AdStatus;

import app.model2.ActionConsumer;

public final class StatusDispatcher implements ActionConsumer<Boolean> {

    public final AdStatus status;
    /**
     * Several dispatchers may share one state object, so a status already forwarded through any of
     * them is not forwarded again.
     */
    public final AdCallbackBase state;
    public final String placement;

    public StatusDispatcher(AdStatus status, AdCallbackBase state, String placement) {
        this.status = status;
        this.state = state;
        this.placement = placement;
    }

    /**
     * The Boolean argument is ignored; only the status fixed at construction decides what happens.
     */
    @Override
    public final void accept(Boolean enabled) {
        // Each status reaches the callback only once, except case 6 which is passed on every time.
        switch (status.ordinal()) {
            case 1:
                if (state.isLoading.compareAndSet(false, true)) {
                    state.checkCallback(status, placement);
                }
                break;
            case 2:
                if (state.isLoaded.compareAndSet(false, true)) {
                    state.checkCallback(status, placement);
                }
                break;
            // Ordinals 3 and 9 share the failed flag, so whichever arrives first is forwarded and
            // the other is then dropped.
            case 3:
            case 9:
                if (state.isFailed.compareAndSet(false, true)) {
                    state.checkCallback(status, placement);
                }
                break;
            case 4:
                if (state.isClosed.compareAndSet(false, true)) {
                    state.checkCallback(status, placement);
                }
                break;
            // Ordinals 5 and 10 share the showing flag in the same way.
            case 5:
            case 10:
                if (state.isShowing.compareAndSet(false, true)) {
                    state.checkCallback(status, placement);
                }
                break;
            case 6:
                state.isRewarded.set(true);
                state.checkCallback(status, placement);
                break;
            case 7:
                if (state.isClicked.compareAndSet(false, true)) {
                    state.checkCallback(status, placement);
                }
                break;
            case 8:
                if (state.isExpired.compareAndSet(false, true)) {
                    state.checkCallback(status, placement);
                }
                break;
            case 11:
                if (state.isDestroyed.compareAndSet(false, true)) {
                    state.checkCallback(status, placement);
                }
                break;
            // Ordinal 0 and any ordinal above 11 end here and are dropped without touching the
            // state.
            default:
                break;
        }
    }
}
