/*
 * Holds only a private log tag and exposes no members.
 */
package animation

import base.text.StringDecoder

object GoldFlyCompanion {

    private val TAG = StringDecoder.decode(byteArrayOf(), 41)
}
