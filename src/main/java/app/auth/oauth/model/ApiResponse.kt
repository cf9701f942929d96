/*
 * Holds the errcode and errmsg fields that JSON response models inherit.
 */
package app.auth.oauth.model

import com.google.gson.annotations.SerializedName as APIField

open class ApiResponse(
    @APIField("errcode")
    val errorCode: Int? = 0,
    @APIField("errmsg")
    val errorMessage: String? = ""
)
