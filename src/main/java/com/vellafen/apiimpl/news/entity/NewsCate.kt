package com.vellafen.apiimpl.news.entity

/** A news category (tab): its name, its category code and whether it is on. */
class NewsCate(
    val name: String = "",
    val c: String = "",
    val available: Boolean? = null
)
