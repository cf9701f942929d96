package app.di.factories

class ResultHolder<T> : ApiResponse<CachedResult<T>>()
