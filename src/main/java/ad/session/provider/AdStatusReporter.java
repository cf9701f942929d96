/*
 * Adapts an ad session to a two-argument consumer, passing each status and placement pair straight
 * to the session's report method.
 */
package ad.session.provider;

import com.vellafen.apiimpl.ad.AdSession;
import com.vellafen.apiimpl.ad.entity.AdStatus;

import app.model2.PairConsumer;

public final class AdStatusReporter implements PairConsumer<AdStatus, String> {

    public final AdSession session;

    public AdStatusReporter(AdSession session) {
        this.session = session;
    }

    @Override
    public final void accept(AdStatus status, String placement) {
        session.report(status, placement);
    }
}
