/*
 * Keeps one process-wide config session and refreshes it from a signed config endpoint. update and
 * observeSession each fetch a payload on the IO scheduler and parse its serialized session with
 * JsonCodec. A non-empty result goes to storeSession on an IO coroutine, which sets sessionCache
 * and lastUpdated together under the object's lock. update also rejects payloads whose timestamp
 * is 45 minutes or more from the clock, and in that case, or when nothing usable was parsed,
 * schedules reloadSession. Progress markers and warnings go to the Preferences store from
 * getPreferences.
 */
package app.config.online

import app.config.online.interceptor.ResponseUnwrapInterceptor
import ads.config.model.SerializedNameFieldNaming
import app.data.net.core.api.signed.SignedApiProvider
import app.data.net.core.http.client.HttpClients
import app.data.net.core.http.settings.store.Preferences
import app.data.net.core.http.settings.store.PreferencesFactory
import app.util.text.codec.strings.StringCodec
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.state.LiveData2
import lib.text.KeyDecoder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import shared.json.codec.JsonCodec

/** The online config session; the `session.api.url` setting names its server when the built-in one is empty. */
object SessionManager {

    /**
     * Returns the object itself, giving callers an instance-style accessor to the singleton.
     */
    val instance: SessionManager
        get() = this

    // Inline XOR-chained string: each byte is xored with the one before it, the first with a fixed key.
    var baseUrl: String = byteArrayOf().let { bs ->
        for (i in bs.size - 1 downTo 1) {
            // Walking from the last byte down to index 1 combines each byte with its predecessor
            // while that predecessor still holds its stored value; going forwards would chain
            // bytes that were already restored.
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (36 xor bs[0].toInt()).toByte()
        String(bs, Charsets.UTF_8)
    }.ifEmpty { System.getProperty("session.api.url", "") }

    /**
     * Shared fallback returned by getSessionOrEmpty and used as the starting value of
     * sessionCache, so a session can be read before any fetch succeeds.
     */
    val emptySession = AwardRangeSource()

    /**
     * 45 minutes, that is 2,700,000 ms: the window within which update accepts a payload
     * timestamp.
     */
    private val cacheTimeout by lazy { TimeUnit.MINUTES.toMillis(45) }

    /**
     * Only read and cleared in update: a live job makes a non-forced update stop early, and a
     * forced update disposes it before reloading.
     */
    var refreshJob: Disposable? = null

    /**
     * Built on first access, so baseUrl is read once; changing baseUrl later does not affect the
     * AppApi already created.
     */
    val apiLazy = lazy {
        val httpClient = HttpClients
            .create(true, true)
            .newBuilder()
            .addInterceptor(ResponseUnwrapInterceptor())
            .build()

        val gson = Gson().newBuilder()
            .setFieldNamingStrategy(SerializedNameFieldNaming())
            .create()

        // The call adapter subscribes every call on Schedulers.io(), so observables returned by
        // AppApi need no subscribeOn of their own.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()
            .create(AppApi::class.java)
    }

    val sessionCache = LiveData2(emptySession)

    val lastUpdated = LiveData2<Long>()

    init {
        // Result intentionally unused.
        StringCodec.decode(byteArrayOf(), 138)
    }

    /**
     * Both values change inside one block locked on the object, so code taking the same lock, such
     * as getHeaders and currentConfig, never sees a new session paired with the previous
     * timestamp.
     */
    fun storeSession(session: AwardRangeSource) {
        synchronized(this) {
            sessionCache.set(session)
            lastUpdated.set(System.currentTimeMillis())
        }
    }

    /** Fetches the session again and keeps it, or the empty one when the answer holds none. */
    private fun reloadSession() {
        ConfigFetchLambda(Ref.ObjectRef<String?>().apply { element = "" }).invoke()
    }

    /** Keeps the time the session was last updated. */
    suspend fun syncSession() {
        OnlinePersistence.setUpdateTime(System.currentTimeMillis())
    }

    private fun refreshSession() {
        // Runs on GlobalScope with the default dispatcher, so the reload is not tied to the
        // caller's lifetime and is not cancelled with it.
        GlobalScope.launch {
            reloadSession()
        }
    }

    /**
     * Locks on the SessionManager object, the same monitor storeSession uses; returns null when no
     * session is cached.
     */
    @Synchronized
    fun getHeaders(): Map<String, String>? {
        val session = sessionCache.value
        return session?.headers()
    }

    @Synchronized
    fun currentConfig(): AwardRangeSource? = sessionCache.value

    fun getSessionOrEmpty(): AwardRangeSource {
        return sessionCache.value ?: emptySession
    }

    /**
     * A missing session and a missing key both yield an empty string.
     */
    fun getHeaderValue(key: String): String {
        return getHeaders()?.get(key).orEmpty()
    }

    /**
     * The JvmName stops this getter from clashing on the JVM with the getPreferences() function,
     * which shares the default getter name; Java callers use preferences().
     */
    @get:JvmName("preferences")
    val preferences: Preferences
        get() = getPreferences()

    fun logger(): Preferences = getPreferences()

    /**
     * Each call goes through PreferencesFactory.create with the key decoded anew; logger and the
     * preferences property delegate here.
     */
    fun getPreferences(): Preferences =
        PreferencesFactory.create(KeyDecoder.decodeKey(byteArrayOf(), 109))

    fun update(force: Boolean) {
        // A still-active refreshJob records a marker in preferences, and without force the call
        // ends here.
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

        // Forcing drops any active job and reloads on a coroutine, skipping the network fetch
        // below.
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

        // With no base URL, nothing is fetched or reloaded.
        if (baseUrl.isEmpty()) return
        val observable = SignedApiProvider.service().fetchConfig(KeyDecoder.decodeKey(byteArrayOf(), 116))
        val cacheSource = observable.subscribeOn(Schedulers.io())

        // Errors are dropped silently, and completion schedules refreshSession, so a reload
        // follows even after an accepted payload.
        cacheSource.subscribeBy(
            onError = { },
            onComplete = { refreshSession() },
            onNext = { payload ->
                val now = System.currentTimeMillis()

                // Accepts the fetched session only if it is recent and the current one does not already qualify.
                val shouldUpdate = if (abs(payload.timestamp - now) < cacheTimeout) {
                    // Example: with now at 3,000,000 ms, a timestamp of 1,000,000 gives a gap of
                    // 2,000,000, under 2,700,000, and is accepted. A timestamp of 200,000 gives
                    // 2,800,000 and goes to the else branch. abs treats future-dated timestamps
                    // the same way.
                    val cachedData = getSessionOrEmpty()
                    // The payload is parsed only when the cached session is not empty; otherwise
                    // updatedSession stays null and the check below yields false.
                    val updatedSession = if (cachedData?.isEmpty() != true) {
                        JsonCodec.fromJson(payload.serializedSession, AwardRangeSource::class.java)
                    } else {
                        null
                    }

                    if (updatedSession == null || updatedSession.isEmpty()) {
                        false
                    } else {
                        // Storing runs on an IO coroutine, so the marker write and the true result
                        // below can happen before the cache changes.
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
                    // A stale, rejected or unparsable payload triggers a background reload.
                    refreshSession()
                }
            }
        )
    }

    fun observeSession() {

        // Writes a start marker to preferences before the fetch is made.
        getPreferences().put(StringCodec.decode(byteArrayOf(), 36))

        val decoded = KeyDecoder.decodeKey(byteArrayOf(), 115)
        // Uses a different decoded key from update, and no timestamp window applies here.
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
                    // Same rule as update: only a non-empty cached session lets the payload be
                    // parsed, and only a non-null, non-empty result is stored.
                    val updatedSession = JsonCodec.fromJson(payload.serializedSession, AwardRangeSource::class.java)
                    if (updatedSession != null && !updatedSession.isEmpty()) {
                        GlobalScope.launch(Dispatchers.IO) { storeSession(updatedSession) }
                        getPreferences().put(KeyDecoder.decodeKey(byteArrayOf(), 173))
                    } else {
                        getPreferences().logWarning(StringCodec.decode(byteArrayOf(), 198))
                    }
                } else {
                    // The empty-cache case logs its own warning, separate from the one for an
                    // empty or unparsable payload.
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
