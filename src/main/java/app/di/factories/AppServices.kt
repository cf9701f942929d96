/*
 * Holds app-wide singletons: a lazily built Retrofit TabApi, a lazy disk key-value store, a
 * TimedCache of tab entries and a queue of post batches. Touching the object starts a background
 * ListLoader subscription whose non-empty lists are appended to pendingBatches under that list's
 * own lock, so readers must lock it too.
 */
package app.di.factories

import app.common.lib.core.app.base.AppComponentHolder
import app.base.lib.common.util.cache.TimedCache
import app.data.DebugCache
import app.data.AppProxy
import app.battery.lock.rx.ReportParams
import app.lottie.codec.Base64Decoder
import com.tz.gg.zz.nfs.DefaultDiskKvFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 应用级依赖提供者
 */
object AppServices {

    fun getChannel(): String = AppProxy.getBrand()

    /**
     * Returns an empty string instead of null when AppProxy has no channel.
     */
    fun getSessionToken(): String {
        return AppProxy.getChannel() ?: ""
    }

    /**
     * 获取 API Service
     */
    fun getApiService(): TabApi {
        // Kotlin lazy is synchronized by default, so every caller shares one client built on first
        // use.
        return apiServiceLazy.value
    }

    /**
     * 数据接口
     */
    interface DataSource {
        fun fetchPage(page: Int, pageSize: Int): Observable<List<PostInfo>>
        fun fetchItems(): Observable<List<TabEntry>>
    }

    /**
     * 延迟初始化 API Service
     *
     * 调试模式下以 HttpLoggingInterceptor 记录网络请求与回值
     */
    @JvmField
    val apiServiceLazy: Lazy<TabApi> = lazy {
        // Only call and write timeouts are set; connect and read keep OkHttp's defaults.
        val client = OkHttpClient.Builder()
            .callTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)

        // The debug flag is read once, when the client is built, so enabling debug later adds no
        // logging.
        if (DebugCache.isDebugEnabled()) {
            client.addInterceptor(
                HttpLoggingInterceptor(LogcatHttpLogger()).apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
            )
        }

        // The call adapter subscribes TabApi calls on the io scheduler.
        Retrofit.Builder()
            .baseUrl(System.getProperty("news.api.url") ?: run {
                val bytes = byteArrayOf()
                // Walks from the last byte down to index 1, XORing each with its predecessor
                // before that predecessor changes, then XORs the first byte with a fixed key.
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (131 xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            })
            .addCallAdapterFactory(
                RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())
            )
            .addConverterFactory(GsonConverterFactory.create())
            .client(client.build())
            .build()
            .create(TabApi::class.java)
    }

    /**
     * Computed once when AppServices initialises, by the same backward XOR pass with another
     * first-byte key.
     */
    @JvmField
    val tag: String = run {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (81 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }

    /**
     * 磁盘 KV 存储
     */
    @JvmField
    val diskKvLazy: Lazy<PrefStore> = lazy {
        // baseAppComponent must be set before diskKvLazy is first read.
        val application = AppComponentHolder.baseAppComponent.application
        DefaultDiskKvFactory(application).factoryLazy as PrefStore
    }

    @JvmField
    val timedCache = TimedCache<List<TabEntry>>(
        TimeUnit.MINUTES.toMillis(10)
    )

    /**
     * 待处理的批次列表
     */
    @JvmField
    val pendingBatches = LinkedList<List<PostInfo>>()

    /**
     * Runs on first access of AppServices, even a plain getChannel call.
     */
    init {
        AtomicReference<Any>()
        // 在 IO 线程订阅批次数据，非空批次加入 pendingBatches
        Observable.create<List<PostInfo>>(ListLoader)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { e ->
                    val logger = ReportParams.getPrimaryTagCopy()
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        // Same XOR pass as the base URL; e.message prints as null when absent.
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (210 xor bytes[0].toInt()).toByte()
                    logger.info(
                        String(bytes, Charsets.UTF_8) +
                            Base64Decoder.decodeBase64(byteArrayOf(), 206) +
                            e.message + ']'
                    )
                },
                onNext = { list ->
                    if (!list.isEmpty()) {
                        // Empty lists are dropped unlogged; non-empty ones log their size before
                        // queuing.
                        val logger = ReportParams.getPrimaryTagCopy()
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        if (bytes.isNotEmpty()) bytes[0] = (210 xor bytes[0].toInt()).toByte()
                        logger.info(
                            String(bytes, Charsets.UTF_8) +
                                oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 223) +
                                list.size + ']'
                        )
                        // The lock keeps this IO-thread add from racing with readers of the
                        // LinkedList.
                        synchronized(pendingBatches) {
                            pendingBatches.add(list)
                        }
                    }
                }
            )
    }
}
