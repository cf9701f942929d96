/*
 * Serves ad requests, readiness checks and preloads by resolving a placement id against the entry
 * list from RuleBuilder and then handing the work to a session, a load task or the ready cache.
 * requestAd creates an AdSession bound to the host, load queues an AdLoadTask on AdRequestManager,
 * and isReady asks AdReadyCache. Each of these first checks that the entry list exists and that
 * the placement id has an entry. When either check fails, requestAd and load log an error and
 * report an ERROR AdResult to the listener instead of throwing, while isReady logs an error and
 * returns false.
 */
package ad.session.provider

import app.model2.ActionConsumer
import app.logging.sink.Log2
import app.ad.load.impl.LabelProvider
import app.ad.load.impl.RuleBuilder
import app.ad.load.impl.ViewQuery
import app.ui.host.api.Binder
import app.ui.host.api.Host
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import ad.slot.model.support.AdIdentity as IdentityEntry
import ad.core.pool.AdLoadTask
import ad.core.pool.AdReadyCache
import ad.core.request.AdRequestManager
import app.data.DebugCache
import app.text.builder.core.StringBuilderDecoder
import app.text.decode.core.table.TextDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdSession
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import strings.codec.StringDecoder

class AdSessionProvider : ViewQuery {

    override fun requestAd(
        request: AdRequest,
        host: Host,
        resultListener: ActionConsumer<AdResult<AdRequest>>
    ): Binder? {
        // The list is fetched on every call, and a null list means no placement can be resolved,
        // so the listener gets an ERROR result and no Binder is returned.
        val idFilters = RuleBuilder.instance().entryList()
        if (idFilters == null) {
            Log2.error(
                LabelProvider.instance, TextDecoder.decode(byteArrayOf(), 85),
                TextDecoder.decode(byteArrayOf(), 0)
            )
            resultListener.accept(
                AdResult<AdRequest>(
                    request,
                    AdStatus.ERROR,
                    StringDecoder.decode(byteArrayOf(), 109)
                )
            )
            return null
        }
        // A null entry means the placement id is unknown; that case skips the session and falls
        // through to the error report at the end of the method.
        val identity = idFilters.findEntry(request.placementId, 0)
        if (identity != null) {
            // Only a non-positive timeout is replaced, so a caller-set value such as 3000 is kept;
            // the default comes from a map keyed by identity.type.
            if (request.timeoutMillis <= 0) {
                RuleBuilder.instance().longValues.let {
                    // Falls back to 5 seconds when no timeout is configured for the ad type
                    request.timeoutMillis =
                        it.get(identity.type) ?: 5000L
                }
            }
            // The session receives the listener and is itself returned as the Binder, so on this
            // path the result is delivered by AdSession, not by this method.
            val session = AdSession(request, identity, resultListener)
            session.attach(host, request.targetSpec)
            return session
        } else {
            Log2.error(
                LabelProvider.instance, TextDecoder.decode(byteArrayOf(), 216),
                StringBuilderDecoder.appendAndBuild(
                    byteArrayOf(), 37,
                    StringBuilder().append(
                        StringDecoder.decode(byteArrayOf(), 240)
                    ).append(request.placementId)
                )
            )
        }
        // Reached only after the placement lookup failed; the listener is told before null is
        // returned.
        resultListener.accept(
            AdResult<AdRequest>(
                request,
                AdStatus.ERROR,
                StringBuilderDecoder.appendAndBuild(
                    byteArrayOf(), 110,
                    StringBuilder().append(StringDecoder.decode(byteArrayOf(), 147)).append(request.placementId)
                )
            )
        )
        return null
    }

    override fun isReady(placementId: String): Boolean {
        // Stays false unless both the entry list and the placement entry exist.
        var ready: Boolean = false
        val idFilters = RuleBuilder.instance().entryList()
        if (idFilters == null) {
            Log2.error(
                LabelProvider.instance, StringDecoder.decode(byteArrayOf(), 134),
                StringDecoder.decode(byteArrayOf(), 190)
            )
        } else {
            val name: IdentityEntry? = idFilters.findEntry(placementId, 0)
            if (name == null) {
                Log2.error(
                    LabelProvider.instance,
                    StringDecoder.decode(byteArrayOf(), 4),
                    TextDecoder.decode(byteArrayOf(), 205)
                )
            } else {
                // The readiness answer is whatever releaseStaleAds returns for this entry.
                ready = AdReadyCache.instance.releaseStaleAds(name)
            }
        }
        return ready
    }

    override fun setMuted(enabled: Boolean): Boolean {
        // The flag is applied only while DebugCache reports debug enabled; otherwise nothing
        // changes and false is returned.
        if (DebugCache.isDebugEnabled()) {
            ADNative.setDebug(if (enabled) 1 else 0)
            Utils.setDB(if (enabled) 1 else 0)
            return true
        }
        return false
    }

    override fun load(
        placementId: String,
        resultListener: ActionConsumer<AdResult<AdRequest>>
    ): Boolean {
        // Built before any check, so error results can carry the request even when the placement
        // cannot be resolved.
        val request = AdRequest(placementId)
        val idFilters = RuleBuilder.instance().entryList()
        if (idFilters == null) {
            Log2.error(
                LabelProvider.instance, TextDecoder.decode(byteArrayOf(), 223),
                TextDecoder.decode(byteArrayOf(), 235)
            )
            resultListener.accept(
                AdResult<AdRequest>(
                    request,
                    AdStatus.ERROR,
                    StringDecoder.decode(byteArrayOf(), 188)
                )
            )
            return false
        }
        val identity = idFilters.findEntry(placementId, 0)
        if (identity == null) {
            val tag = TextDecoder.decode(byteArrayOf(), 129)
            val messageBuilder = StringBuilder()
            // The log message is built in two steps: the placement id goes in through
            // appendPrefixed, then completeString finishes it; the result message below does the
            // same on its own builder with appendLabeled.
            StringBuilderDecoder.appendPrefixed(byteArrayOf(), 137, messageBuilder, placementId)
            Log2.error(
                LabelProvider.instance, tag,
                StringBuilderDecoder.completeString(byteArrayOf(), 175, messageBuilder)
            )
            val resultBuilder = StringBuilder()
            StringBuilderDecoder.appendLabeled(byteArrayOf(), 77, resultBuilder, placementId)
            resultListener.accept(
                AdResult<AdRequest>(
                    request,
                    AdStatus.ERROR,
                    StringBuilderDecoder.completeString(byteArrayOf(), 13, resultBuilder)
                )
            )
            return false
        } else {
            val session: AdLoadTask =
                AdLoadTask(request, identity, resultListener)
            // Unlike requestAd, no per-type timeout is used here; each task gets a fixed 60,000 ms
            // timer before being queued.
            session.startTimer(60_000L)
            AdRequestManager.instance.enqueue(session)
            // True only means the task was queued; the load outcome reaches the listener through
            // the task.
            return true
        }
    }

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 31)
        }
    }

}
