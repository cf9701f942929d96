/*
 * Supplies a search screen with hotwords and handles submitted searches. fetchHotwords reads a
 * cached JSON list and goes to the network when that cache is missing or over an hour old. It
 * caches fresh non-empty results and otherwise falls back to the cached list. It does not write to
 * mutableHotwords itself; hotwords maps that source to one random item per emission. search
 * records the keyword, reports an event and opens a result fragment.
 */
package search.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.common.core.lib.cache.store.db.cacheStore
import app.framework.base.core.common.page.BaseActivity
import com.common.core.lib.ui.base.viewmodel.BaseViewModel
import com.common.core.lib.ui.data.Resource
import com.common.core.lib.ui.data.ResourceLiveData
import com.common.core.lib.util.log.Logger
import com.common.json.GsonUtils
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import app.data.EventBroadcaster as DzbStat
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst
import androidx.lifecycle.MutableLiveData
import app.search.page.SearchActivity
import app.hotspot.api.HotWord
import search.viewmodel.api.HotWordApi

class SearchViewModel : BaseViewModel() {

    /**
     * 热词的原始数据源
     */
    val mutableHotwords = ResourceLiveData<List<HotwordItem>>()

    /**
     * 从数据源中取出的热词
     */
    val hotwords: LiveData<Resource<HotwordItem>> = Transformations.map(mutableHotwords) {
        // The success branch is checked before isEmpty, so a non-empty success always yields a
        // word. An empty result becomes Error carrying a blank item, and any other state stays
        // Loading.
        when {
            // 无数据时使用空的热词
            it == null -> Resource.Loading("", HotwordItem())

            // 有数据时取列表中的一个热词
            it.isSuccess && it.data.isNullOrEmpty().not() ->
                Resource.Success(it.data!!.random())
            it.isEmpty -> Resource.Error(data = HotwordItem())
            else -> Resource.Loading("", HotwordItem())
        }
    }

    /**
     * 搜索的关键字
     */
    val keyword = MutableLiveData<CharSequence>()

    /**
     * 搜索指定的关键字：记录关键字、上报事件并打开搜索结果页
     */
    fun search(keyword: String, activity: BaseActivity) {
        // The keyword is set before the activity cast, so observers get it even if no fragment is
        // opened.
        this.keyword.value = keyword
        (activity as SearchActivity?)?.let {
            // 关键字为空时上报默认值
            val eventKeyword = keyword.takeIf { word -> word.isNotEmpty() }
                ?: oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 25)
            // The event uses eventKeyword, which falls back to a default when the input is empty.
            val params = ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.o000O(byteArrayOf(), 191, eventKeyword)
            params.put(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 166), eventKeyword)
            ooOoooO.o000o0Oo.ooO0Ooo0.ooOOO0O0.ooOOO0O0.oO0OooOO(byteArrayOf(), 87, DzbStat, params)
            val bundle = Bundle()
            // The bundle carries the raw keyword, so an empty search reaches the fragment as an
            // empty string.
            bundle.putString(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 84), keyword)
            val fragment = SearchResultFragment()
            fragment.arguments = bundle
            it.replaceFragment(fragment)
        }
    }

    /**
     * 拉取热词，缓存未超过1小时时直接使用缓存，缓存超过1小时或者无缓存时请求网络
     *
     * 如果网络请求到的是有效数据则会将其缓存到本地并使用；如果网络请求失败或返回的数据为空，则使用缓存数据；
     * 都没有时返回空数据
     */
    suspend fun fetchHotwords(): List<HotwordItem> {
        val cacheKey = ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 116)
        // 缓存不存在时视为已过期
        val cache = cacheStore().get(cacheKey)
        val cached = if (cache != null) {
            // abs treats a cache time in the future as expired too. For example, a cache written
            // 90 minutes ago gives 5,400,000 ms, which exceeds 3,600,000, so it is refetched.
            val isExpire = Math.abs(System.currentTimeMillis() - cache.cacheTime) > TimeUnit.HOURS.toMillis(1)
            Pair(GsonUtils.jsonToList(cache.content, HotWord::class.java), isExpire)
        } else {
            Pair(null, true)
        }
        var hotwords = cached.first

        if (cached.second) {
            // 缓存超过1小时或者无缓存数据，使用网络数据
            hotwords = run request@{
                val topWords = try {
                    HotWordApi.service.getHotWords().awaitFirst().result?.topWords
                } catch (e: Exception) {
                    messageState().error(e, ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 168))
                    // A failed request logs the error and yields an empty list, so the cache
                    // fallback below still runs.
                    return@request emptyList<HotWord>()
                }
                if (topWords.isNullOrEmpty()) {
                    // 服务端返回的有效数据为空
                    messageState().info(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 116))
                    emptyList()
                } else {
                    // 使用新数据的时候进行缓存
                    viewModelScope.launch {
                        cacheStore().put(cacheKey, GsonUtils.getGson().toJson(topWords))
                    }
                    topWords
                }
            }
            // 网络数据不可用时退回缓存数据
            if (hotwords.isNullOrEmpty()) {
                // The cache may be stale here, or null when nothing was cached.
                hotwords = cached.first
            }
        }

        // A null list becomes empty, and each HotWord keeps only its keyword.
        return hotwords?.map { HotwordItem(it.keyword) } ?: emptyList()
    }

    fun messageState(): Logger.Printer =
        Logger.tag(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 188))

    companion object {
        init {
            // 类加载时执行，结果未使用
            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 90)
        }
    }
}
