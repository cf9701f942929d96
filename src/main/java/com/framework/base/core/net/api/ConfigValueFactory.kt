package com.framework.base.core.net.api

import app.network.remote.service.http.client.api.ApiProvider
import game.data.ResultEvent
import io.reactivex.rxjava3.core.Observable

/** A game's saved settings on the reward server, read and written under one key. */
class ConfigValueFactory private constructor() {

    private var key = ""

    /** The JSON saved under [key]; later saves go to the same key. */
    fun getTitle(key: String): Observable<String> {
        this.key = key
        return ApiProvider.api().fetch(key)
    }

    fun save(json: String): Observable<ResultEvent> = ApiProvider.api().upload(key, json)

    companion object {
        private val instance = ConfigValueFactory()

        @JvmStatic
        fun getInstance(): ConfigValueFactory = instance
    }
}
