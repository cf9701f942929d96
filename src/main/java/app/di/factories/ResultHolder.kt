/*
 * Names the ApiResponse-of-CachedResult type that TabApi feed calls return and TabListMapper
 * unwraps.
 */
package app.di.factories

import app.hotspot.api.ApiResponse

class ResultHolder<T> : ApiResponse<CachedResult<T>>()
