package app.news

import androidx.fragment.app.Fragment
import app.cache.dao.ItemRecord
import app.cache.dao.Section
import app.model2.PairConsumer
import app.scenes.task.ui.SceneTaskFragment

/**
 * A popup card: its icon, its texts, its steps, whether it can be shown, and the page that shows it
 * (by default the task page, which runs the steps). The page reports to [createFragment]'s callback
 * when it is done.
 */
abstract class CacheOption {
    private var card: ItemRecord? = null

    open fun iconRes(): Int = 0

    /** Builds the card's texts; [content] keeps them, so a card's check may change them before they are shown. */
    protected abstract fun createContent(): ItemRecord

    fun content(): ItemRecord = card ?: createContent().also { card = it }

    open fun section(): Section? = null

    open fun isValidItem(item: Any?): Boolean = true

    /** Loads what the card shows and tells whether it should be shown now. */
    open suspend fun checkShow(item: Any?): Boolean = true

    open fun getPriority(): Int = 0

    open fun createFragment(callback: PairConsumer<Fragment?, Boolean?>): Fragment =
        SceneTaskFragment().apply { permissionCallback = PairConsumer { page, result -> callback.accept(page, result) } }
}
