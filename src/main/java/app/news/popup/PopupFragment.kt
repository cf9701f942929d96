package app.news.popup

import androidx.fragment.app.Fragment
import app.process.util.ProcessHelper
import app.model2.PairConsumer
import app.model2.TripleConsumer
import app.di.factories.DrawableIds
import app.news.CacheOption
import app.guide.ui.BatteryPreFragment
import app.cache.dao.Command
import app.cache.dao.ItemRecord
import app.cache.dao.Section
import app.strings.plain.codec.basic.TextDecoder
import codec.text.StringDecoder
import kotlinx.coroutines.delay

/**
 * Supplies a cache option's icon, its list record, a setup fragment and a section of timed
 * commands. createFragment wraps the caller's listener so the type reported by the created
 * fragment is stored before the fragment and flag are passed on. section() reads that stored type
 * when it builds its commands, so what it sees depends on whether that callback has already run.
 */
class PopupFragment : CacheOption() {
    override fun iconRes(): Int = DrawableIds.news_tp__pop_danliangxj
    /**
     * Starts at 1 and changes only through the callback set up in createFragment.
     */
    var type = 1
        private set

    fun buildItems(): List<Command> {
        val items: MutableList<Command> = ArrayList()
        // Each command pairs a decoded label with a suspending action that returns true after a
        // 700 ms pause, and this first one kills background apps before it pauses.
        items.add(Command(StringDecoder.decode(byteArrayOf(), 146), {
            ProcessHelper.killBackgroundApps()
            delay(700)
            true
        }))
        items.add(
            Command(
                TextDecoder.decode(byteArrayOf(), 201),
                {
                    delay(700)
                    true
                }
            )
        )
        return items
    }

    override fun createContent(): ItemRecord {
        return ItemRecord(5, StringDecoder.decode(byteArrayOf(), 122), TextDecoder.decode(byteArrayOf(), 102), "", StringDecoder.decode(byteArrayOf(), 224), StringDecoder.decode(byteArrayOf(), 127), StringDecoder.decode(byteArrayOf(), 82), TextDecoder.decode(byteArrayOf(), 27), StringDecoder.decode(byteArrayOf(), 22))
            .apply {
                // index and note are set after construction because the constructor call fills
                // only the nine positional values.
                index = 17
                note = ""
            }
    }

    override fun createFragment(listener: PairConsumer<Fragment?, Boolean?>): Fragment {
        return BatteryPreFragment.create(TripleConsumer { fragment, isSystem, type ->
            this.type = type
            listener.accept(fragment, isSystem)
        })
    }

    override fun section(): Section {
        val items: MutableList<Command> = ArrayList()
        if (type == 2) {
            items.addAll(buildItems())
        } else {
            items.addAll(buildItems())
        }
        // Every call builds a new list through buildItems, so the returned sections never share a
        // command list.
        return Section(StringDecoder.decode(byteArrayOf(), 199), "", items)
    }
}
