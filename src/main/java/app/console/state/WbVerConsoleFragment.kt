/*
 * Builds a list screen of console items: it inflates a list binding, sets a title, then on the IO
 * dispatcher lists an asset directory and loads an XML-backed asset list. If that loader has
 * entries, two lookup rows backed by it come first, followed by one dash-splitting row per asset
 * name. The binding must be created in createBinding before recyclerView or onActivityCreated use
 * it.
 */
package app.console.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.console.databinding.ConsoleListBinding
import app.device.props.XmlListLoader
import app.lottie.codec.Base64Decoder
import common.text.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WbVerConsoleFragment : ObserverAdapter() {

    companion object {}

    /**
     * Assigned only in createBinding, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ConsoleListBinding
    override val recyclerView get() = binding.recyclerView

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = ConsoleListBinding.inflate(
            inflater,
            container,
            false
        )
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setTitle(Base64Decoder.decodeBase64(byteArrayOf(), 107))
    }

    override suspend fun buildConsoleItems(): ArrayList<ConsoleItem> {
        val activity = requireActivity()
        val versions = withContext(Dispatchers.IO) {
            // undo the chained XOR encoding of the argument
            val bs = byteArrayOf()
            // Walking from the end means each byte is XORed with its predecessor while that
            // predecessor is still encoded; a forward loop would use already-changed bytes.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            // The guard keeps an empty array from failing on index 0.
            if (bs.isNotEmpty()) bs[0] = (50 xor bs[0].toInt()).toByte()
            activity.assets.list(String(bs, Charsets.UTF_8))
        }
        // Capacity is one slot per asset name plus two for the lookup rows; a null listing gives
        // 2.
        val items = ArrayList<ConsoleItem>((versions?.size ?: 0) + 2)
        val loader = XmlListLoader.AssetListLoader(
            StringDecoder.decodeBytes(byteArrayOf(), 219),
            StringDecoder.decodeBytes(byteArrayOf(), 5)
        )
        // When the loader's entries are null or empty, both lookup rows are skipped.
        if (!withContext(Dispatchers.IO) { loader.entries }.isNullOrEmpty()) {
            addItem(items, AssetLookup(
                StringDecoder.decodeBytes(byteArrayOf(), 162),
                loader,
                StringDecoder.decodeBytes(byteArrayOf(), 102)
            ))
            addItem(items, AssetLookup(
                StringDecoder.decodeBytes(byteArrayOf(), 193),
                loader,
                StringDecoder.decodeBytes(byteArrayOf(), 168)
            ))
        }
        // A null asset listing adds no rows.
        versions?.forEach {
            addItem(items, DashSplitter(it))
        }
        return items
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    class DashSplitter(sequence: CharSequence) : Splitter(sequence) {

        override suspend fun nextPart(): CharSequence {
            // Splits at the first dash, so "a-b-c" returns "b-c" and keeps "a"; the next call
            // finds no dash and returns NONE.
            val index = sequence.indexOf('-')
            return if (index != -1) {
                val result = sequence.subSequence(index + 1, sequence.length)
                sequence = sequence.subSequence(0, index)
                result
            } else {
                NONE
            }
        }
    }

    class AssetLookup(
        sequence: CharSequence,
        val source: XmlListLoader,
        val key: String
    ) : Splitter(sequence) {

        /**
         * Every call queries the loader again by the same key.
         */
        override suspend fun nextPart() = source.getValue(key)
    }
}
