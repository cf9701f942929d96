/*
 * No-op implementation of every AdListener method, so subclasses override only the events they
 * need.
 */
package app.ad.callback

open class AdListenerBase : AdListener {
    companion object {}

    override fun onShow() {}

    override fun onLoadEnd() {}

    override fun onReward() {}

    override fun onClick() {}

    override fun onClose() {}

    override fun onError(error: String) {}

    override fun onLoadSuccess() {}
}
