package app.core.remote.api.service.client

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single

/** Keeps the download started for each name, so one URL is downloaded once. */
object ApiHolder {

    val api: Api = Api()

    fun makeName(prefix: String, key: String): String = prefix + key

    fun saveTask(name: String, taskId: String) {
        MMKV.defaultMMKV().encode(name, taskId)
    }

    class Api {
        /** The id of the download saved under [name], or "" when there is none. */
        fun getUniqid(name: String): Single<String> =
            Single.fromCallable { MMKV.defaultMMKV().decodeString(name, "") ?: "" }
    }
}
