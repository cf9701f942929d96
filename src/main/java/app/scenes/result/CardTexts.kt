package app.scenes.result

import app.cache.dao.ItemRecord
import app.news.CacheOption

/** The card's texts: [CacheOption.content]. */
internal val CacheOption.type: ItemRecord
    get() = content()
