package app.support.ui

/** An activity that shows a loading state while its page waits. */
interface LoadingHost {
    fun setLoading(loading: Boolean)
}
