/*
 * Provides helpers for a tabbed screen: broadcasting a tab change, mapping a tab type to its
 * TabLayout tab, and looking up tab settings in the current session by type. sendTabChanged logs
 * the index and background flag, then sends both in one broadcast.
 */
package app.kits.core.support.tabs

import android.content.Context
import android.content.Intent
import app.config.online.SessionManager
import ads.config.model.ProxyConfig
import app.kits.core.support.log.Logs
import app.ui.tab.BaseTab
import app.text.append.bytes.StringBuilderDecoder
import app.text.codec.bytes.plain.ByteStringDecoder
import com.google.android.material.tabs.TabLayout
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object TabUtils {

    fun sendTabChanged(context: Context, index: Int, isBackground: Boolean) {
        val builder = StringBuilder()
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 207, builder, index)
        Logs.logInfo(ooOoooO_2.o0oOo0O0(byteArrayOf(), 82), builder.append(ByteStringDecoder.decode(byteArrayOf(), 52)).append(isBackground).toString())
        val intent = Intent(ooOoooO_2.o0oOo0O0(byteArrayOf(), 5))
        intent.putExtra(ooOoooO_2.o0oOo0O0(byteArrayOf(), 76), index)
        intent.putExtra(ooOoooO_2.o0oOo0O0(byteArrayOf(), 73), isBackground)
        // LocalBroadcastManager delivers only to receivers registered in this process for the same
        // action, so listeners must register with that same action.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun getTabByType(tabLayout: TabLayout, tabs: List<BaseTab>, type: Int): TabLayout.Tab? {
        // The position comes from the list order, so tabs must match the TabLayout order. For
        // example, type 3 at list index 1 gives getTabAt(1). With duplicate types, the first match
        // wins.
        val pos: Int = tabs.indexOfFirst { it.type == type }
        if (pos < 0) {
            Logs.logInfo(ooOoooO_2.o0oOo0O0(byteArrayOf(), 51), "${ByteStringDecoder.decode(byteArrayOf(), 251)}$type")
            return null
        }
        return tabLayout.getTabAt(pos)
    }

    fun findTabByName(type: String): ProxyConfig.SdkTabConfig? {
        // Checks the four slots in order and returns the first match. With no session or config,
        // every entry is null and the result is null.
        return listOf(
                SessionManager.getSessionOrEmpty()?.proxyConfig?.getTab1(),
                SessionManager.getSessionOrEmpty()?.proxyConfig?.getTab2(),
                SessionManager.getSessionOrEmpty()?.proxyConfig?.getTab3(),
                SessionManager.getSessionOrEmpty()?.proxyConfig?.getTab4()).find { it?.type == type }
    }


}
