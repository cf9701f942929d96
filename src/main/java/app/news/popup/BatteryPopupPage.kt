/*
 * Supplies a battery-themed popup entry for CacheOption: an icon, a fixed ItemRecord, a section of
 * three commands and the fragment to show. checkShow needs the ScenesBatteryDatabase name set,
 * gets a minute count from pruneOldEntries on the IO dispatcher and, when showing, writes that
 * count into the content label and empties the DAO.
 */
package app.news.popup

import androidx.fragment.app.Fragment
import app.base.di.AppComponentHolder
import app.battery.BatteryMonitor
import app.cache.dao.Command
import app.cache.dao.ItemDao
import app.cache.dao.ItemRecord
import app.cache.dao.Section
import app.kits.core.support.log.Logs
import app.di.factories.DrawableIds
import app.guide.ui.BatteryPreFragment
import app.lottie.codec.Base64Decoder
import app.model2.PairConsumer
import app.model2.TripleConsumer
import app.news.CacheOption
import app.process.util.ProcessHelper
import com.tz.gg.zz.popup.entity.ScenesBatteryDatabase
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import strings.codec.StringDecoder

class BatteryPopupPage : CacheOption() {

    private val databaseLazy = lazy { AppComponentHolder.baseAppComponent.getApplication()
        .let { ScenesBatteryDatabase.getInstance(it) } }
    /**
     * Reading this lazy also opens the database, so both are built together on first use.
     */
    private val daoLazy = lazy { databaseLazy.value.batteryDao() }

    /**
     * 获取弹窗ID
     */
    override fun iconRes(): Int {
        return DrawableIds.news_tp__pop_danliangxj
    }


    override fun createContent(): ItemRecord {
        val config = ItemRecord(
            8,
            Base64Decoder.decodeBase64(byteArrayOf(), 223),
            Base64Decoder.decodeBase64(byteArrayOf(), 190),
            "",
            StringDecoder.decodeBytes(byteArrayOf(), 184),
            Base64Decoder.decodeBase64(byteArrayOf(), 75),
            StringDecoder.decodeBytes(byteArrayOf(), 15),
            StringDecoder.decodeBytes(byteArrayOf(), 36),
            Base64Decoder.decodeBase64(byteArrayOf(), 167),
        )
        config.index = 23
        config.note = ""
        return config
    }

    override fun section(): Section {
        val commands: MutableList<Command> = ArrayList()
        // Every command returns true; this one clears the DAO only when the database name is set,
        // matching the guard in checkShow.
        commands.add(Command(StringDecoder.decodeBytes(byteArrayOf(), 168)) {
            if (ScenesBatteryDatabase.name.isNotEmpty()) daoLazy.resolveDao().deleteAll()
            true
        })
        // Kills background apps, then suspends 700 ms before succeeding; the next command only
        // waits the same 700 ms.
        commands.add(Command(Base64Decoder.decodeBase64(byteArrayOf(), 252)) {
            ProcessHelper.killBackgroundApps()
            delay(700)
            true
        })
        commands.add(Command(StringDecoder.decodeBytes(byteArrayOf(), 25)) {
            delay(700)
            true
        })
        return Section(StringDecoder.decodeBytes(byteArrayOf(), 137), "", commands)
    }

    /**
     * 创建业务Fragment
     */
    override fun createFragment(callback: PairConsumer<Fragment?, Boolean?>): Fragment {
        // Adapts the fragment's three-argument callback to the two-argument one, dropping the
        // third value.
        return BatteryPreFragment.create(TripleConsumer { f, open, _ ->
            callback.accept(f, open)
        })
    }

    override suspend fun checkShow(target: Any?): Boolean {
        if (ScenesBatteryDatabase.name.isEmpty()) return false
        val rawLevel = BatteryMonitor.state.level
        val startTime = System.currentTimeMillis()
        // endTime is 1000 × 60 × 30 = 1,800,000 ms, i.e. 30 minutes, before startTime.
        val endTime = startTime - 1000L * 60L * 30L
        // The caller suspends while the lookup runs on the IO dispatcher.
        val minutes = withContext(Dispatchers.IO) {
            pruneOldEntries(this@BatteryPopupPage, startTime, rawLevel, endTime)
        }
        Logs.logError(StringDecoder.decodeBytes(byteArrayOf(), 79), StringDecoder.decodeBytes(byteArrayOf(), 41) + minutes)
        // Under 10 hides the popup and leaves stored entries; 12 sets the label to "12", clears
        // the DAO and shows it.
        if (minutes < 10) {
            return false
        }
        content().label = minutes.toString()
        daoLazy.resolveDao().deleteAll()
        return true
    }

    private fun Lazy<ItemDao>.resolveDao(): ItemDao {
        return value
    }

    companion object {
        /**
         * Gives code outside the class the same lazily built DAO.
         */
        fun resolveDao(page: BatteryPopupPage): ItemDao = page.daoLazy.value
    }


}
