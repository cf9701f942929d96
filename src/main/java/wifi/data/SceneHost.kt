/*
 * Builds a Layout from the repository's header items, its entries and its optional footer items,
 * first writing adjustLimit of each header and footer item's type into that item's version field;
 * the entries are passed through untouched.
 */
package wifi.data

import app.config.model.UpdateConfig
import app.data.model.Layout
import app.storage.repo.ItemRepository

/**
 * 首页菜单的数据来源，cache 保存各列表
 */
class SceneHost(val cache: ItemRepository) {

    suspend fun fetchLayout(): Layout {
        val headers = cache.getItems()
        setIcons(headers)
        val footers = cache.getItemIds()
        // Footers may be null; then no versions are set and the Layout gets null.
        footers?.let { setIcons(it) }
        return Layout(headers, cache.getEntries(), footers)
    }

    // 条目的 version 字段存放图标
    private fun setIcons(items: List<UpdateConfig>) {
        for (item in items) {
            item.version = cache.adjustLimit(item.type)
        }
    }
}
