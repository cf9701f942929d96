/*
 * Fetches news categories, news pages and search results from a remote NewsApi, turns them into
 * MediaItem lists wrapped in Result2, and guards a file cache with the autoPlay flag from
 * RequestBuilder. Each network method works the same way. It reads RequestBuilder.instance.current
 * and requires matchesKind(0). It then runs a blocking execute() on Dispatchers.IO and reports any
 * failure as code 1, with a different message for each step that can fail. Every built MediaItem
 * carries a NewsItemBinder, which attaches a click listener once a ViewSnapshot for that item is
 * delivered.
 */
package app.ad.binding

import android.content.Context
import app.cache.util.AppContextHolder
import app.cache.util.FileHelper
import app.di.locator.ServiceLocator
import app.lottie.codec.Base64Decoder
import app.logging.sink.Log2
import app.model2.ActionConsumer
import app.model2.Result2
import app.news.api.NewsApi
import app.news.cache.api.NewsCacheApi
import app.text.codec.StringDecoder
import app.ui.screen.host.RequestBuilder
import app.ui.screen.host.ScreenRoute
import app.ui.screen.host.model.MediaItem
import app.ui.screen.host.model.StringPair
import app.ui.screen.host.model.ViewSnapshot
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/// NewsRepository.kt


class NewsRepository : NewsCacheApi{


    /**
     * The service is resolved on the first getService call, not when the repository is built. If
     * the locator returns null, the !! throws at that first network call.
     */
    private val serviceLazy: Lazy<NewsApi> = lazy {
        ServiceLocator.resolve(
            Base64Decoder.decode(byteArrayOf(), 95),
            NewsApi::class.java,
            null
        )!!
    }


    private fun  getService() : NewsApi{
        return serviceLazy.value
    }


    /**
     * Binds one MediaItem to its on-screen views. accept stores the snapshot name as selectedKey
     * and keeps the view's context in place of the application context.
     */
    class NewsItemBinder(val item: MediaItem) : ActionConsumer<ViewSnapshot>{


        var context: Context = AppContextHolder.getContext()
        var selectedKey = ""


        /**
         * The lazy param is computed once, for whatever selectedKey holds at first access. If it
         * is read before accept, or if accept runs again with another name, it keeps the earlier
         * value.
         */
        val paramLazy = lazy {
            RequestBuilder.instance.getParam(selectedKey)
        }

        /**
         * A single listener instance is shared by every view this binder is given.
         */
        val clickListener =  AdClickListener(this)


        override fun accept(value: ViewSnapshot) {
            val vs = value
            selectedKey = vs.name
            context = vs.view.context
            // Every view in the snapshot gets the same listener. A later accept replaces the
            // listeners set earlier.
            vs.views.forEach {
                it.setOnClickListener(clickListener)
            }
        }

    }

    /**
     * Returns false without writing when autoPlay is off or the list is null. An empty list is
     * still handed to writeToCacheFile. The log reports the size as 0 for a null list.
     */
    override suspend fun  writeToCache(cacheKey: String, list:List<MediaItem>?): Boolean{

        val autoPlay = RequestBuilder.instance.autoPlay
        Log2.log(
            ScreenRoute,
            Base64Decoder.decode(byteArrayOf(), 42),
            "${Base64Decoder.decode(byteArrayOf(), 248)}$autoPlay${StringDecoder.decrypt(byteArrayOf(), 32)}${list?.size ?: 0}"
        )
        if (!autoPlay || list ==null ){
            return false
        }

        return withContext(Dispatchers.IO) { writeToCacheFile(list, this@NewsRepository, cacheKey) }
    }

    override suspend fun readFromCache(cacheKey: String) :List<MediaItem>?{

        val autoPlay = RequestBuilder.instance.autoPlay
        Log2.log(
            ScreenRoute,
            Base64Decoder.decode(byteArrayOf(), 111),
            Base64Decoder.decode(byteArrayOf(), 189) + autoPlay
        )
        // With autoPlay off, the cache is never read and null is returned.
        if (!autoPlay){
            return null
        }
        return withContext(Dispatchers.IO) { ReadCacheSuspend.read(this@NewsRepository, cacheKey) }
    }



    override suspend fun  fetchHeadlines(categoryId: Int): Result2<List<StringPair>> {
        return withContext(Dispatchers.IO){

            val param = RequestBuilder.instance.current
                ?: return@withContext Result2(1, StringDecoder.decrypt(byteArrayOf(), 42))

            if (!param.matchesKind(0)) {
                return@withContext Result2(1, StringDecoder.decrypt(byteArrayOf(), 88))
            }

            // Any thrown error is printed and becomes null. A null body from execute() also gives
            // null, so both cases lead to the same code 1 result below.
            val waiter: HttpResponse<List<NewsCate>>? = try {
                getService().getNewsTabs(
                    param.label, param.description, param.subtitle, param.hint, param.extra
                ).execute().body()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }

            if (waiter ==null){
                return@withContext Result2(1, StringDecoder.decrypt(byteArrayOf(), 129))
            }
            val cateList = waiter.data
            if (cateList ==null || cateList.isEmpty()) {
                return@withContext Result2(1, StringDecoder.decrypt(byteArrayOf(), 163))
            }
            // Only categories whose available is exactly true are kept, so null counts as
            // unavailable. For example, flags true, null and false give one StringPair, built from
            // name and c.
            return@withContext Result2(
                code = 0,
                message =  StringDecoder.decrypt(byteArrayOf(), 27),
                payload = cateList.filter { it.available == true }.map { StringPair(it.name, it.c) }
            )
        }
    }


    override suspend fun  fetchPage(categoryId: Int): Result2<List<MediaItem>> {
        return withContext(Dispatchers.IO){

            val param = RequestBuilder.instance.current
                ?: return@withContext Result2(1, StringDecoder.decrypt(byteArrayOf(), 99))

            if (!param.matchesKind(0)) {
                return@withContext Result2(1, StringDecoder.decrypt(byteArrayOf(), 233))
            }

            val waiter: HttpResponseWarp<List<News>>? = try {
                getService().getNews(
                    param.label, param.description, param.subtitle, param.hint, param.extra
                ).execute().body()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            return@withContext toResult(waiter)
        }
    }


    override suspend fun  searchNews(query: String, page: Int): Result2<List<MediaItem>> {
        return withContext(Dispatchers.IO) {

            val param = RequestBuilder.instance.current
                ?: return@withContext Result2(1, StringDecoder.decrypt(byteArrayOf(), 114))

            if (!param.matchesKind(0)) {
                return@withContext Result2(1, Base64Decoder.decode(byteArrayOf(), 62))
            }

            // The search query is passed as the third argument, between description and subtitle.
            val waiter: HttpResponseWarp<List<News>>? = try {
                getService().getMessages(
                    param.label, param.description, query, param.subtitle, param.hint, param.extra
                ).execute().body()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            return@withContext toResult(waiter)
        }
    }


    /**
     * Shared by fetchPage and searchNews. A null response, a null inner data, or an empty list
     * each give code 1, and only a non-empty list gives code 0.
     */
    private fun toResult(waiter: HttpResponseWarp<List<News>>?): Result2<List<MediaItem>> {
        if (waiter == null) {
            return Result2(1, Base64Decoder.decode(byteArrayOf(), 252))
        }
        val newsList = waiter.data?.data
        if (newsList == null || newsList.isEmpty()) {
            return Result2(1, Base64Decoder.decode(byteArrayOf(), 56))
        }
        val items = newsList.map { news ->
            MediaItem().apply {
                headline = news.title
                description = ""
                source = news.from
                timestamp = news.timestamp
                tags = news.imageUrls
                title = news.url
                label = Base64Decoder.decode(byteArrayOf(), 186)
                callback = NewsItemBinder(this)
                // type is 1 when the item has at least one image URL, and 0 when tags is null or
                // empty. For example, news with 2, 0 and null images give types 1, 0 and 0.
                type = if ((tags?.size ?: 0) > 0) 1 else 0
            }
        }
        return Result2(0, StringDecoder.decrypt(byteArrayOf(), 27), items)
    }

    companion object{

        /**
         * Holds one shared instance that is created on first access. Calling the constructor
         * directly gives a separate instance with its own service lazy.
         */
        @JvmField
        val repositoryHolder = lazy {
            NewsRepository()
        }

        init {
            // decoded once when the class is loaded; the result is not used
            Base64Decoder.decode(byteArrayOf(), 138)
        }


        /**
         * The file name is the md5 of fileName, so equal keys always map to the same file and any
         * key gives a fixed-length name. The external cache dir is used when available, otherwise
         * the internal one. Neither the directory nor the file is created here.
         */
        @JvmStatic
        fun getCacheFile(repository: NewsRepository, fileName:String): File {
            val key = FileHelper.md5(fileName)
            val context: Context = AppContextHolder.getContext()
            val base = context.externalCacheDir?:context.cacheDir
            val cacheDir = File(base, StringDecoder.decrypt(byteArrayOf(), 176))
            return File(cacheDir, key)
        }
    }
}
