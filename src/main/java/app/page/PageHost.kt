package app.page

/** A page host whose back key, exit and content can be steered by its page. */
interface PageHost {
    val variant: Int

    fun setBackEnabled(enabled: Boolean)

    fun isBackEnabled(): Boolean

    fun exitWithAnimation()

    fun onPageHidden()

    fun dispatchFragmentReady()
}
