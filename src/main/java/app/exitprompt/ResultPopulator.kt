/*
 * Fills an ad request with a native renderer and with one extra taken from the presenter's config.
 */
package app.exitprompt

import ads.nativead.views.SimpleNativeRenderer
import ad.slot.model.support.AdRequest
import app.model2.ActionConsumer

internal class ResultPopulator<T>(
    private val source: FeedPresenter,
) : ActionConsumer<Any?> {

    override fun accept(o: Any?) {
        val request = o as AdRequest
        request.targetSpec = SimpleNativeRenderer()
        // config() is called twice here, so path and value come from separate calls.
        request.putExtra(source.config().path, source.config().value)
    }
}
