/*
 * Single-method callback through which an implementer receives a NewsFeedFragment.
 */
package app.di.factories

interface ResultListener {
    fun onResult(result: NewsFeedFragment)
}
