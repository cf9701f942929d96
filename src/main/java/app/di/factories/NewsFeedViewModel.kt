/*
 * A ViewModel that pages a news feed from DataSource and turns each entry into a feed or CPU-ad
 * item. It inserts two ad slots into every page and publishes the growing list through cache. It
 * also drives the ViewCallback's loading, content and empty states. load(refresh) tracks one
 * running request in subscription, which doFinally clears, so calls made while a request runs are
 * skipped. All subscriptions are added to a CompositeDisposable that onCleared disposes.
 */
package app.di.factories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.battery.lock.rx.ReportParams
import ad.cpu.feed.CpuFeedAd
import ad.cpu.feed.CpuFeedItem
import ads.ui.template.ImageTextAdHolder
import ads.ui.template.MediaAdHolder
import ads.ui.template.TemplateIds
import app.model.AdKey
import com.codec.text.core.util.StringCodec
import com.common.core.lib.ui.data.Resource
import com.common.core.lib.ui.data.ResourceLiveData
import com.frame.base.arch.core.value.ResourceValue
import app.di.factories.DataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import app.di.factories.ViewCallback
import java.util.LinkedList

class NewsFeedViewModel(
    private val source: DataSource,
    private val view: ViewCallback,
    val maxAmount: ResourceValue
) : ViewModel() {

    /**
     * Index of the last page that arrived. Only the success consumer moves it forward, and a
     * refresh resets it to 0.
     */
    var page: Int = 0
    /**
     * The running page request. When it is non-null and not disposed, load() starts nothing new.
     */
    private var subscription: Disposable? = null

    /**
     * The items the UI observes: wrapped news entries plus AdKey slots. A refresh replaces the
     * list and later pages append to it.
     */
    val cache: ResourceLiveData<List<Any>> = ResourceLiveData()

    /**
     * Holds a pending id. loadForId reads it and sets it to null before it subscribes, so a second
     * call does nothing until a new id is set.
     */
    private val idSubject = MutableLiveData<Int>()

    private val recentIds = RecentIds()

    private val disposables : CompositeDisposable = CompositeDisposable()
    /**
     * Disposing here cuts every load and loadForId chain, so no callback reaches the view after
     * the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Picks a random template id; 3 gives an ImageTextAdHolder slot and any other value a
     * MediaAdHolder. The index Math.random()*size truncates to 0..size-1, so an empty templateIds
     * list would throw. Positions past the end become appends: with 4 items, position 6 inserts at
     * 4.
     */
    fun insertItem(items: MutableList<Any>, position: Int, unitId: String) {
        when (TemplateIds.templateIds.let { it[(Math.random() * it.size).toInt()] }) {
            1 -> items.add(position.let { if (it > items.size) items.size else it }, AdKey(
                unitId,
                MediaAdHolder()
            ))
            2 -> items.add(position.let { if (it > items.size) items.size else it }, AdKey(
                unitId,
                MediaAdHolder()
            ))
            3 -> items.add(position.let { if (it > items.size) items.size else it }, AdKey(
                unitId,
                ImageTextAdHolder()
            ))
            else -> items.add(position.let { if (it > items.size) items.size else it }, AdKey(
                unitId,
                MediaAdHolder()
            ))
        }
    }

    fun load(refresh : Boolean) {
        var cacheEmpty = false
        // A refresh disposes any running request, so the guard below always lets the new request
        // start.
        if (refresh) {
            page = 0
            recentIds.ids.clear()
            subscription?.dispose()
            cacheEmpty = cache.value?.data.isNullOrEmpty()
        }
        if (subscription == null || subscription!!.isDisposed) {
            // with an empty cache a refresh starts from page 0, otherwise the next page is requested
            val current = if (!cacheEmpty) page + 1 else 0
            // Requests 10 entries. For example, with page 3 and no refresh it asks for page 4. The
            // first doOnSubscribe logs through StatusUpdater. observeOn moves the callbacks to the
            // main thread before they touch LiveData or the view.
            val disposable = source.fetchPage(current, 10)
                .doOnSubscribe(StatusUpdater)
                .map(ItemMapper.instance)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    // Runs on success, error or dispose, and frees the guard for the next load()
                    // call.
                    override fun run() {
                        subscription = null
                    }
                })
                .doOnSubscribe(object : Consumer<Disposable> {
                    override fun accept(d: Disposable) {
                        // Only a refresh shows the loading state; appended pages load silently.
                        if (refresh) {
                            view.showLoading()
                        }
                    }
                })
                .subscribe(object : Consumer<Any> {

                    override fun accept(o: Any) {
                        val list = o as List<Any>
                        // Set only when a page arrives, so after a failure the next call asks for
                        // the same page number again.
                        page = current
                        val items: MutableList<Any> = list.toMutableList()
                        //每次加载同容器位置固定插入2条CPU广告

                        val unitIdBytes = byteArrayOf()
                        // Each byte is XORed with the one before it, working from the end. Then
                        // the first byte is XORed with a constant, and the result is used as the
                        // ad unit id.
                        for (index in unitIdBytes.size - 1 downTo 1) {
                            unitIdBytes[index] = (unitIdBytes[index].toInt() xor unitIdBytes[index - 1].toInt()).toByte()
                        }
                        if (unitIdBytes.isNotEmpty()) unitIdBytes[0] = (unitIdBytes[0].toInt() xor 122).toByte()
                        val adUnitId = String(unitIdBytes, Charsets.UTF_8)

                        // The second position counts the first insert: a 10-item page ends up with
                        // ads at indices 2 and 6 of 12. A 1-item page appends both, at indices 1
                        // and 2.
                        insertItem(items, 2, adUnitId)
                        insertItem(items, 6, adUnitId)

                        // A refresh replaces the list and switches the view to content.
                        if (refresh) {
                            this@NewsFeedViewModel.cache.value = Resource.Success(items)
                            if (refresh) {
                                view.showContent()
                            }
                        } else {
                            val oldFeedList = cache.value?.data
                                ?: emptyList<Any>()
                            // Appends to a copy, so the LiveData receives a new list instance.
                            val mList = oldFeedList.toMutableList()
                            mList.addAll(items)
                            this@NewsFeedViewModel.cache.value = Resource.Success(mList)
                        }
                        val logger = ReportParams.logger()
                        val prefixBytes = byteArrayOf()
                        for (index in prefixBytes.size - 1 downTo 1) {
                            prefixBytes[index] = (prefixBytes[index].toInt() xor prefixBytes[index - 1].toInt()).toByte()
                        }
                        if (prefixBytes.isNotEmpty()) prefixBytes[0] = (prefixBytes[0].toInt() xor 164).toByte()
                        // Logs this page's item count and the total now cached.
                        logger.debug(
                            String(prefixBytes, Charsets.UTF_8) + ooOoooO_2.o0oOo0O0(byteArrayOf(), 238) + items.size +
                                ooOoooO_2.o0oOo0O0(byteArrayOf(), 4) + (cache.value?.data?.size
                                ?: 0)
                        )
                    }
                }, object : Consumer<Throwable> {

                    override fun accept(e: Throwable) {
                        ReportParams.logger().error(e, StringCodec.decode(byteArrayOf(), 171))
                        // If data is already cached, it is set again so the list stays on screen.
                        // Only an empty or missing cache becomes an Error resource.
                        var resource = cache.value
                        if (resource == null || resource.data.isNullOrEmpty()) {
                            val messageBytes = byteArrayOf()
                            for (index in messageBytes.size - 1 downTo 1) {
                                messageBytes[index] = (messageBytes[index].toInt() xor messageBytes[index - 1].toInt()).toByte()
                            }
                            if (messageBytes.isNotEmpty()) messageBytes[0] = (messageBytes[0].toInt() xor 143).toByte()
                            val message = String(messageBytes, Charsets.UTF_8)
                            resource = Resource.Error<List<Any>>(message, null)
                        }
                        this@NewsFeedViewModel.cache.value = resource
                        val current = this@NewsFeedViewModel.cache.value
                        // The empty state is shown only for a failed refresh that left no data.
                        if ((current == null || current is Resource.Error) && refresh) {
                            view.showEmpty()
                        }
                    }
                })
            // Kept both as the running-request guard and in the composite for onCleared.
            subscription = disposable
            disposables.add(disposable)
        }
    }

    fun loadForId() {
        idSubject.value?.let { id ->
            idSubject.value = null
            // The callable runs on the io scheduler, and its result is flat-mapped. The result and
            // cleanup callbacks run on the main thread and receive this ViewModel and the id.
            val disposable: Disposable = Observable.fromCallable(FeedSourceCallable.INSTANCE)
                .subscribeOn(Schedulers.io())
                .flatMap(FeedSourceMapper.INSTANCE)
                .doOnSubscribe(IdSubscribeConsumer.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(IdLoadFinallyAction(this))
                .subscribe(IdLoadResultConsumer(this, id), IdLoadErrorConsumer.INSTANCE)
            disposables.add(disposable)
        }
    }


    /**
     * Its list is cleared on every refresh.
     */
    private class RecentIds {

        val ids = LinkedList<Int>()

    }

    /**
     * Keeps the input order. CpuFeedAd entries become CpuFeedItem and every other entry becomes
     * NewsItem, each with a fixed tag string. It holds no state, so the one companion instance is
     * shared.
     */
    private class ItemMapper private constructor() : Function<Any, Any> {

        override fun apply(o: Any): Any {
            val news = o as List<FeedNews>
            return news.map { item ->
                if (item is CpuFeedAd) CpuFeedItem(ooOoooO_2.o0oOo0O0(byteArrayOf(), 107), item)
                else NewsItem(StringCodec.decode(byteArrayOf(), 21), item)
            }
        }

        companion object {

            val instance = ItemMapper()

        }

    }

    /**
     * Writes a debug log line each time a page request is subscribed.
     */
    private object StatusUpdater : Consumer<Disposable> {

        override fun accept(d: Disposable) {
            val logger = ReportParams.logger()
            val bytes = byteArrayOf()
            for (index in bytes.size - 1 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 253).toByte()
            logger.debug(String(bytes, Charsets.UTF_8))
        }

    }
}
