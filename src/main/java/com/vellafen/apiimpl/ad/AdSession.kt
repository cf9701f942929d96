/*
 * Ties one ad request to the host that shows it. attach stores the host and view factory and
 * starts the loader, which was given an AdStatusReporter around this session. report shows the ad
 * on LOAD_SUCCESS before passing the mapped status on, and bind lets a later host take an ad
 * already loaded.
 */
package com.vellafen.apiimpl.ad

import ad.session.provider.AdStatusReporter
import ad.slot.model.AdResult
import ad.slot.model.support.AdIdentity
import ad.slot.model.support.AdRequest
import app.ad.loader.task.AdTaskLoader
import app.ad.nativead.AdContainer
import app.model2.ActionConsumer
import app.ui.host.api.Binder
import app.ui.host.api.Host
import app.ui.renderer.ViewFactory
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.AdError
import java.lang.ref.SoftReference

/**
 * One ad request shown in a host: loads the slot through the request queue, puts the loaded ad
 * into the host and passes each status on to the requester.
 */
class AdSession(
    private val request: AdRequest,
    identity: AdIdentity,
    private val resultListener: ActionConsumer<AdResult<AdRequest>>
) : Binder {

    private val container = AdContainer()
    private var viewFactory: ViewFactory? = null
    private val loader = AdTaskLoader(request, identity, AdStatusReporter(this))

    fun attach(host: Host, targetSpec: ViewFactory?) {
        // A soft reference lets the host be reclaimed under memory pressure while the session
        // lives on.
        container.viewRef = SoftReference(host)
        viewFactory = targetSpec
        loader.start()
    }

    fun report(status: AdStatus, message: String?) {
        if (status == AdStatus.LOAD_SUCCESS) show()
        // A null message is sent on as an empty string.
        status.toApiStatus()?.let { resultListener.accept(AdResult(request, it, message ?: "")) }
    }

    private fun show(): Boolean {
        // Nothing loaded yet means nothing to show, and bind returns false.
        val ad = loader.adInstance ?: return false
        return try {
            container.replaceView(ad.createAdView(request.placementId, container, viewFactory, loader), request.placementId)
            true
        } catch (e: Exception) {
            loader.reportShowError(AdError("-1", e.message, "", ""))
            false
        }
    }

    override fun close() {
        loader.destroy()
    }

    override fun bind(host: Host, viewFactory: ViewFactory): Boolean {
        container.viewRef = SoftReference(host)
        this.viewFactory = viewFactory
        return show()
    }
}
