package app.news

import androidx.fragment.app.Fragment
import app.cache.dao.ItemRecord
import app.model2.PairConsumer

/**
 * A popup card: its icon, its texts, whether it can be shown, and the page that shows it.
 * The page reports to [createFragment]'s callback when it is done.
 */
abstract class CacheOption {
    abstract fun iconRes(): Int

    abstract fun content(): ItemRecord

    abstract fun isValidItem(item: Any?): Boolean

    abstract fun createFragment(callback: PairConsumer<Fragment?, Boolean?>): Fragment
}
