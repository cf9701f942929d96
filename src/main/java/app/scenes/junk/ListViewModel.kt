/*
 * Keeps a list of media items, adds up their end values into total and publishes that sum through
 * totalSizeData. It also builds a Section of task entries, each of which waits 700 ms and passes a
 * version-filtered subset of the items to CallCache under key 1. The task lambdas read items only
 * when they run, so the items set at that moment are what they filter.
 */
package app.scenes.junk

import ooOoooO.o000O.o0OOo00.Oooo0o0.cache.CallCache
import app.model2.MediaItem
import app.net.check.Logger
import app.config.model.Section
import app.config.model.TaskEntry
import app.ui.base.mvvm.BaseViewModel
import kotlinx.coroutines.delay
import androidx.lifecycle.MutableLiveData

class ListViewModel : BaseViewModel() {


    val totalSizeData = MutableLiveData<Long>()

    private var items: List<MediaItem>? = null


    var total: Long = 0


    /**
     * Total is reset to 0 before summing, so repeated calls do not add up, and a null list gives
     * 0; for example, end values 100 and 250 give 350.
     */
    fun setItems(items: List<MediaItem>?) {
        this.items = items
        total = 0L
        items?.forEach { item->
            total += item.end
            // Logs the running total and the current item's end value on each pass.
            Logger.logError(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 16), oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 165) + total + oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 115) + item.end)
        }

        totalSizeData.value = total
    }

    fun buildSections(): Section {

        val entries = mutableListOf<TaskEntry>()
            // This empty check runs when the section is built, so a later setItems call does not
            // remove this extra entry, which only waits.
            if (items==null || items!!.isEmpty()) {
                entries.add(TaskEntry(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 5) , {
                    delay(700)
                    true
                }))
            }
        entries.add(TaskEntry(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 8) , {
            delay(700)
            // Items with version 1 are selected here, version 4 in the next entry and version 0 in
            // the one after that.
            val value = filterByType(this@ListViewModel, 1)
            val list = value
            CallCache.instance.proceedWith(1, list)
            true
        }) )

        entries.add(TaskEntry(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 246) , {
            delay(700)
            val value = filterByType(this@ListViewModel, 4)
            val list = value
            CallCache.instance.proceedWith(1, list)
            true
        }) )

        entries.add(TaskEntry(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 114) , {
            delay(700)
            val value = filterByType(this@ListViewModel, 0)
            val list = value
            CallCache.instance.proceedWith(1, list)
            true
        }) )

        return Section(title = oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 91) , subtitle = "" , items = entries)
    }

    companion object {
        init {
            ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 97)
        }

        @JvmStatic
        fun filterByType(viewModel: ListViewModel, type: Int): List<MediaItem> {
            val list = mutableListOf<MediaItem>()
            for (item  in viewModel.items ?: emptyList()) {
                if (type == item.version) {
                    list.add(item)
                }
            }
            return list
        }
    }
}
