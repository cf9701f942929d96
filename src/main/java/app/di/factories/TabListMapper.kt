/*
 * Turns a feed response into its post list, calling prepare on each post, and returns an empty
 * list when either the holder's result or the inner list is null.
 */
package app.di.factories

import io.reactivex.rxjava3.functions.Function

object TabListMapper : Function<ResultHolder<List<PostInfo>>, List<PostInfo>> {
    override fun apply(holder: ResultHolder<List<PostInfo>>): List<PostInfo> {
        val cached = holder.result
        // onEach returns the same list after preparing every post, so order and size are
        // unchanged.
        return if (cached != null) cached.getResult()?.onEach {
            it.prepare() } ?: emptyList()
            else emptyList()
    }
}
