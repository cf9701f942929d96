/*
 * Unwraps a tab list reply, giving an empty list when result is null.
 */
package app.di.factories

import app.hotspot.api.ApiResponse
import io.reactivex.rxjava3.functions.Function

object PostListMapper : Function<ApiResponse<List<TabEntry>>, List<TabEntry>> {
    override fun apply(response: ApiResponse<List<TabEntry>>): List<TabEntry> = response.result ?: emptyList()
}
