package app.auth.oauth.model

import app.network.json.annotation.APIField

open class ApiResponse(
    @APIField("errcode")
    val errorCode: Int? = 0,
    @APIField("errmsg")
    val errorMessage: String? = ""
)
