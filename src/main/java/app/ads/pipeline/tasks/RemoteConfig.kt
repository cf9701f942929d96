/*
 * Feeds the quota source base class from the current session's settings, returning 50 pages and an
 * empty source name when the session or its settings are absent.
 */
package app.ads.pipeline.tasks

import app.config.online.SessionManager
import app.ads.pipeline.tasks.QuotaGate.BaseQuotaSource as BaseDialogFragment

class RemoteConfig : BaseDialogFragment() {
    override fun pageCount(): Int {
        return SessionManager.instance.getSessionOrEmpty()?.settings()?.pageCount ?: 50
    }

    override fun sourceName(): String {
        return SessionManager.instance.getSessionOrEmpty()?.settings()?.sourceName ?: ""
    }
}
