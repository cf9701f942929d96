/*
 * Defines drawer entry 801, which routes through a decoded string and reports a preload flag built
 * from privacy state, event checks and a tab lookup. All the logic sits in the isPreloadable
 * getter. With privacy accepted, it writes one config value. Otherwise it tries three
 * EventReportManager checks in a fixed order, records the first that passes and stores a built
 * config string; only when none pass does a tab lookup decide. Each read can therefore write
 * config or record an event.
 */
package app.menu.items

import app.base.component.AppComponentHolder
import app.base.config.ConfigValueFactory
import app.data.AppProxy
import app.data.EventReportManager
import app.lottie.codec.StringDecoder
import app.kits.core.support.tabs.TabUtils
import com.snzandroidbul.rigctseasy.tks.R
import news.fragment.loader.RouteFragmentObservable
import strings.codec.StringCodec

class SecurityCheckMenuItem : DrawerItemType3() {
    override val type = 801
    override val position = R.drawable.lq4
    override fun toObservable() =
        RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 238))
    /**
     * Returns true only when privacy is not accepted, none of the three event checks pass and the
     * named tab is found; every other path reaches the final false.
     */
    override val isPreloadable: Boolean
        get() {
            if (AppProxy.isPrivacyAccepted()) {
                ConfigValueFactory.get(StringCodec.decode(byteArrayOf(), 168))
                    .set(StringCodec.decode(byteArrayOf(), 71))
            } else {
                val baseAppComponent = AppComponentHolder.baseAppComponent
                // The checks run in the order component match, primary ready, secondary ready, and
                // only the first one that passes is recorded, each with the argument 5.
                if (EventReportManager.matchesComponent(baseAppComponent.appState())) {
                    EventReportManager.recordComponentMatch(5)
                    val builder = StringBuilder()
                        .append(StringCodec.decode(byteArrayOf(), 202))
                    // Undo the chained XOR on the inline bytes
                    val bs = byteArrayOf()
                    // The loop runs downward so each byte is XORed with its still-encoded
                    // predecessor; made-up bytes [1, 3, 6] become [1, 2, 5], while an ascending
                    // loop would read bytes it had already changed.
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    // The first byte has no predecessor, so it takes a fixed key instead; the
                    // guard keeps an empty array from throwing.
                    if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 190).toByte()
                    // The stored entry is the decoded prefix followed by the UTF-8 text of the
                    // XOR-decoded bytes.
                    ConfigValueFactory.put(builder.append(String(bs, Charsets.UTF_8)).toString())
                } else if (EventReportManager.isPrimaryReady()) {
                    EventReportManager.recordPrimary(5)
                    val builder = StringBuilder()
                        .append(StringCodec.decode(byteArrayOf(), 255))
                    // Undo the chained XOR on the inline bytes
                    val bs = byteArrayOf()
                    // Same downward XOR pass as the component-match branch, with 181 as the key
                    // for the first byte.
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 181).toByte()
                    ConfigValueFactory.put(builder.append(String(bs, Charsets.UTF_8)).toString())
                } else if (EventReportManager.isSecondaryReady()) {
                    EventReportManager.recordSecondary(5)
                    val builder = StringBuilder()
                        .append(StringCodec.decode(byteArrayOf(), 220))
                    // Undo the chained XOR on the inline bytes
                    val bs = byteArrayOf()
                    // Same pass again, with 205 as the first-byte key.
                    for (i in bs.size - 1 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 205).toByte()
                    ConfigValueFactory.put(builder.append(String(bs, Charsets.UTF_8)).toString())
                } else if (TabUtils.findTabByName(StringCodec.decode(byteArrayOf(), 23)) != null) {
                    return true
                }
            }
            return false
        }
}
