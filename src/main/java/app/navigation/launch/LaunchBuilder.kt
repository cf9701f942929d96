/*
 * Collects launch settings, writes them into the shared ParamMap under IntentExtraKeys, starts the
 * EqEq activity and then broadcasts an event carrying the target. Callers set fields or chain
 * setTarget and setIndices, and call launch last, since only launch reads the settings. A target
 * equal to LaunchKeys.KEY_TWO gets extra intent flags and goes through
 * DelegatingController.startActivity; any other target goes through DelegatingController.launch.
 */
package app.navigation.launch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import c.u.rh.EqEq
import codec.strings.StringDecoder
import support.text.AppCharsets
import app.data.store.session.impl.params.ParamMap
import app.lottie.codec.Base64Decoder
import app.data.EventBroadcaster
import app.config2.DelegatingController
import app.search.recent.RecentQueryCache
import app.device.DeviceChecks

/**
 * Builder-style utility for preparing and launching the [EqEq] activity.
 */
class LaunchBuilder(context: Context, fragment: Fragment) {
    @JvmField val context: Context
    @JvmField val fragment: Fragment
    @JvmField var target: String
    @JvmField var animated = true
    @JvmField var transition = 17

    /**
     * setIndices takes position, tab, item, mode, but launch stores them as position, itemIndex,
     * tabIndex, mode under KEY_EIGHT to KEY_ELEVEN.
     */
    @JvmField var position = 0
    @JvmField var tabIndex = 0
    @JvmField var itemIndex = 0
    @JvmField var mode = 0

    /**
     * reuseTask is always written; newTask and a positive retryCount each add only true under
     * their key, and nothing when off.
     */
    @JvmField var reuseTask = false
    @JvmField var newTask = false
    @JvmField var retryCount = 0

    /**
     * Copied into the intent only when it is non-null and non-empty.
     */
    @JvmField var extras: Bundle? = null

    init {
        this.context = context
        this.fragment = fragment
        this.target = ""
    }

    fun setTarget(key: String): LaunchBuilder {
        this.target = key
        return this
    }

    fun setIndices(pos: Int, tab: Int, item: Int, mode: Int): LaunchBuilder {
        this.position = pos
        this.tabIndex = tab
        this.itemIndex = item
        this.mode = mode
        return this
    }

    fun launch() {
        val intent = Intent(context, EqEq::class.java)

        // Lazily create the shared parameter map
        if (ParamMap.instance == null) {
            ParamMap.instance = ParamMap(null)
        }
        val params = ParamMap.instance!!

        // Stash params into the map
        params.put(IntentExtraKeys.KEY_ONE, fragment)
        
        if (newTask) params.put(IntentExtraKeys.KEY_TWO, true)

        params.put(IntentExtraKeys.CONST_A, target)
        params.put(IntentExtraKeys.KEY_THREE, reuseTask)

        params.put(IntentExtraKeys.KEY_FOUR, animated)
        params.put(IntentExtraKeys.KEY_FIVE, 0)
        params.put(IntentExtraKeys.KEY_SIX, 0)
        params.put(IntentExtraKeys.KEY_SEVEN, transition)

        params.put(IntentExtraKeys.KEY_EIGHT, position)
        params.put(IntentExtraKeys.KEY_NINE, itemIndex)
        params.put(IntentExtraKeys.KEY_TEN, tabIndex)
        params.put(IntentExtraKeys.KEY_ELEVEN, mode)

        if (retryCount > 0) {
            params.put(IntentExtraKeys.KEY_TWELVE, true)
        }

        if (extras != null && !extras!!.isEmpty) {
            intent.putExtras(extras!!)
        }

        val tgt = target
        
        val target2 = LaunchKeys.KEY_TWO
        // Kotlin == compares string contents, so any target equal to LaunchKeys.KEY_TWO takes the
        // flagged path.
        if (tgt == target2) {
            if (DeviceChecks.isRestrictedDevice() && DeviceChecks.sdkInt() >= 11) {
                 intent.addFlags(16384)
            }
            intent.addFlags(65536)
            intent.addFlags(16384)
            
            RecentQueryCache.stampRequestId(intent)
            DelegatingController.startActivity(context, intent)
        } else {
            RecentQueryCache.stampRequestId(intent)
            DelegatingController.launch(context, intent)
        }
        
        // Fall back to a default value when no target is set
        val usedVal = if (tgt != null && tgt.length > 0) tgt else Base64Decoder.decodeBase64(byteArrayOf(), 124)
        // Each byte of the event name is XORed with the byte before it
        val eventBytes = byteArrayOf()
        // Walking from the end keeps each left neighbour unchanged when it is used; for [5, 3, 6]
        // this gives 6 xor 3 = 5, then 3 xor 5 = 6, and the first byte then becomes 2 xor 5 = 7,
        // so [7, 6, 5].
        for (i in eventBytes.size - 1 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        // The guard avoids indexing an array with no bytes.
        if (eventBytes.isNotEmpty()) eventBytes[0] = (2 xor eventBytes[0].toInt()).toByte()
        val eventName = String(eventBytes, AppCharsets.UTF_8)
        // Sent after the activity is started, with a one-entry map from a decoded key to the
        // target or its default.
        EventBroadcaster.broadcast(
                    eventName,
                    mapOf(StringDecoder.decodeBytes(byteArrayOf(), 163) to usedVal))
    }
}
