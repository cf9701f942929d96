package app.api.service

import okhttp3.ResponseBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DbCleanService {

    @FormUrlEncoded
    @POST(".")
    suspend fun cleanDb(@FieldMap formData: Map<String, String>): ResponseBody
}
