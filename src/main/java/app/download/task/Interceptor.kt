package app.download.task

import app.api.request.DbRequestParams

/** A step of the rule-database update that passes the request on through its chain. */
interface Interceptor {
    fun intercept(chain: InterceptorChain)

    interface InterceptorChain {
        val request: DbRequestParams

        fun proceed(request: DbRequestParams)
    }
}
