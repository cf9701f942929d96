package app.config.online

import app.config.online.interceptor.ResponseUnwrapInterceptor
import ads.config.model.SerializedNameFieldNaming
import app.data.net.core.api.signed.SignedApiProvider
import app.data.net.core.http.client.HttpClients
import app.data.net.core.http.settings.store.Preferences
import app.data.net.core.http.settings.store.PreferencesFactory
import app.util.text.codec.strings.StringCodec
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.state.LiveData2
import lib.text.KeyDecoder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import shared.json.codec.JsonCodec

object SessionManager {

    val instance: SessionManager
        get() = this

    // Inline XOR-chained string: each byte is xored with the one before it, the first with a fixed key.
    private var baseUrl: String = byteArrayOf().let { bs ->
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (36 xor bs[0].toInt()).toByte()
        String(bs, Charsets.UTF_8)
    }

    private val emptySession = AwardRangeSource()

    private val cacheTimeout by lazy { TimeUnit.MINUTES.toMillis(45) }

    private var refreshJob: Disposable? = null

    val apiLazy = lazy {
        val httpClient = HttpClients
            .create(true, true)
            .newBuilder()
            .addInterceptor(ResponseUnwrapInterceptor())
            .build()

        val gson = Gson().newBuilder()
            .setFieldNamingStrategy(SerializedNameFieldNaming())
            .create()

        Retrofit.Builder()
            .baseUrl(System.getProperty("config.api.url", baseUrl))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()
            .create(AppApi::class.java)
    }

    private val sessionCache = LiveData2(emptySession)

    val lastUpdated = LiveData2<Long>()

    init {
        // Result intentionally unused.
        StringCodec.decode(byteArrayOf(), 138)
    }

    private fun storeSession(session: AwardRangeSource) {
        synchronized(this) {
            sessionCache.set(session)
            lastUpdated.set(System.currentTimeMillis())
        }
    }

    /** Fetches the session again and keeps it, or the empty one when the answer holds none. */
    private fun reloadSession() {
        refreshJob = apiLazy.value.fetchConfig("").subscribeBy(onError = { }, onNext = {
            storeSession(JsonCodec.fromJson(it.serializedSession, AwardRangeSource::class.java) ?: emptySession)
        })
    }

    private fun refreshSession() {
        GlobalScope.launch {
            reloadSession()
        }
    }

    @Synchronized
    fun getHeaders(): Map<String, String>? {
        val session = sessionCache.value
        return session?.headers()
    }

    @Synchronized
    fun getSessionOrEmpty(): AwardRangeSource {
        return sessionCache.value ?: emptySession
    }

    fun getHeaderValue(key: String): String {
        return getHeaders()?.get(key).orEmpty()
    }

    fun getPreferences(): Preferences =
        PreferencesFactory.create(KeyDecoder.decodeKey(byteArrayOf(), 109))

    fun update(force: Boolean) {
        if (refreshJob?.isDisposed == false) {
            getPreferences().put(byteArrayOf().let { bs ->
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 71).toByte()
                String(bs, Charsets.UTF_8)
            })
            if (!force) return
        }

        if (force) {
            refreshJob?.dispose()
            refreshJob = null
        }

        if (force) {
            GlobalScope.launch {
                reloadSession()
            }
            return
        }

        val observable = SignedApiProvider.service().fetchConfig(KeyDecoder.decodeKey(byteArrayOf(), 116))
        val cacheSource = observable.subscribeOn(Schedulers.io())

        cacheSource.subscribeBy(
            onError = { },
            onComplete = { refreshSession() },
            onNext = { payload ->
                val now = System.currentTimeMillis()

                // Accepts the fetched session only if it is recent and the current one does not already qualify.
                val shouldUpdate = if (abs(payload.timestamp - now) < cacheTimeout) {
                    val cachedData = getSessionOrEmpty()
                    val updatedSession = if (cachedData?.isEmpty() != true) {
                        JsonCodec.fromJson(payload.serializedSession, AwardRangeSource::class.java)
                    } else {
                        null
                    }

                    if (updatedSession == null || !updatedSession.isEmpty()) {
                        false
                    } else {
                        GlobalScope.launch(Dispatchers.IO) { storeSession(updatedSession) }

                        val updatedString = byteArrayOf().let { bs ->
                            for (i in bs.size - 1 downTo 1) {
                                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                            }
                            if (bs.isNotEmpty()) bs[0] = (161 xor bs[0].toInt()).toByte()
                            String(bs, Charsets.UTF_8)
                        }
                        getPreferences().put(updatedString)
                        true
                    }
                } else {
                    false
                }

                if (!shouldUpdate) {
                    refreshSession()
                }
            }
        )
    }

    fun observeSession() {

        getPreferences().put(StringCodec.decode(byteArrayOf(), 36))

        val decoded = KeyDecoder.decodeKey(byteArrayOf(), 115)
        val imGroupsObservable = SignedApiProvider.service().fetchConfig(decoded)

        val source = imGroupsObservable.subscribeOn(Schedulers.io())

        source.subscribeBy(
            onError = { throwable ->
                getPreferences().logError(throwable, StringCodec.decode(byteArrayOf(), 165))
            },
            onComplete = {
                getPreferences().logWarning(KeyDecoder.decodeKey(byteArrayOf(), 128))
            },
            onNext = { payload ->
                val cachedData = getSessionOrEmpty()
                if (cachedData?.isEmpty() != true) {
                    val updatedSession = JsonCodec.fromJson(payload.serializedSession, AwardRangeSource::class.java)
                    if (updatedSession != null && updatedSession.isEmpty()) {
                        GlobalScope.launch(Dispatchers.IO) { storeSession(updatedSession) }
                        getPreferences().put(KeyDecoder.decodeKey(byteArrayOf(), 173))
                    } else {
                        getPreferences().logWarning(StringCodec.decode(byteArrayOf(), 198))
                    }
                } else {
                    getPreferences().logWarning(byteArrayOf().let { bs ->
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        if (bs.isNotEmpty()) bs[0] = (12 xor bs[0].toInt()).toByte()
                        String(bs, Charsets.UTF_8)
                    })
                }
            }
        )
    }
}
