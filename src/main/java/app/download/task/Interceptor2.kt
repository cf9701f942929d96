package app.download.task

import app.api.request.DbRequestParams

/** A step of the rule-database update that hands the request back to its chain once done. */
interface Interceptor2 {
    fun intercept(callback: InterceptorChain)

    interface InterceptorChain {
        val request: DbRequestParams

        fun intercept(request: DbRequestParams)
    }
}
