/*
 * On a click, copies the scene params, adds one entry, broadcasts them under a name rebuilt from
 * bytes, then hands the settings result to resultCallback once.
 */
package app.scene.listener

import android.view.View

import app.data.EventBroadcaster

import util.strings.StringDecoder
import util.text.TextDecoder

class OnButtonClickListener(@JvmField val fragment: ScenePreviewFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Copying leaves the view model's params map without the added entry.
        val sceneState = fragment.sceneViewModel().params.toMutableMap()
        sceneState[StringDecoder.decode(byteArrayOf(), 167)] = TextDecoder.decode(byteArrayOf(), 118)
        // The broadcast name is stored XOR-chained and decoded in place
        val nameBytes = byteArrayOf()
        var index = nameBytes.size - 1
        // Going from the last byte down, each byte is XORed with its still unchanged predecessor;
        // for example [1, 3] becomes [1, 2], and the first byte XOR 173 then gives [172, 2].
        while (index >= 1) {
            val previous = index - 1
            nameBytes[index] = (nameBytes[index].toInt() xor nameBytes[previous].toInt()).toByte()
            index = previous
        }
        if (nameBytes.isNotEmpty()) nameBytes[0] = (nameBytes[0].toInt() xor 173).toByte()
        EventBroadcaster.broadcast(String(nameBytes, Charsets.UTF_8), sceneState)
        val enabled = fragment.sceneViewModel().settings.content().result
        val callback = fragment.resultCallback
        callback?.accept(fragment, enabled)
        // Clearing it makes a later click skip the callback through the safe call.
        fragment.resultCallback = null
    }
}
