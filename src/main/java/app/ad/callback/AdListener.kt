/*
 * Callback contract through which an ad reports loading, display, interaction and failure.
 */
package app.ad.callback

interface AdListener {
    fun onShow()
    fun onLoadEnd()
    fun onReward()
    fun onClick()
    fun onClose()
    fun onError(error: String)
    fun onLoadSuccess()
}
