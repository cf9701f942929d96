package com.vellafen.apiimpl.news.entity

/** Reply of the news server whose data is wrapped once more. */
class HttpResponseWarp<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: HttpResponse<T>? = null
)
