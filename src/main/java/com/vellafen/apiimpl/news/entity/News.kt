package com.vellafen.apiimpl.news.entity

/** One news item: its title, page, source, time and pictures. */
class News(
    val title: String? = null,
    val url: String? = null,
    val from: String? = null,
    val timestamp: Long = 0L,
    val imageUrls: List<String>? = null
)
