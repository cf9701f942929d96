package com.vellafen.apiimpl.news.entity

/** Reply of the news server: a code, a message and the data. */
class HttpResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
)
