/*
 * Reads a flat list of key/value pairs from an XML stream and offers lookup by key. Subclasses
 * supply the stream and the root tag name, and AssetListLoader reads an app asset file. The first
 * read of entries calls loadEntries. That skips to the root start tag and has parseEntries turn
 * each child element into an Entry of tag name and text. Then the list and the key map are
 * replaced together under a lock.
 */
package app.device.props

import android.content.Context
import app.core.base.common.di.holder.AppComponentHolder
import app.core.base.common.util.log.logError
import app.text.builder.core.StringBuilderDecoder
import app.text.codec.core.impl.TextDecoder
import common.strings.StringDecoder
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class XmlListLoader {
    class Entry(
        val key: String,
        var value: String = "",
    ) {
        override fun equals(other: Any?): Boolean = (this === other) || (other is Entry && this.key == other.key && this.value == other.value)

        override fun hashCode(): Int = this.key.hashCode() * 31 + this.value.hashCode()

        override fun toString(): String {
            return StringBuilderDecoder.finishText(
                byteArrayOf(-1),
                214,
                StringBuilder(TextDecoder.decode(byteArrayOf(), 17)).append(this.key).append(TextDecoder.decode(byteArrayOf(), 57)).append(this.value),
            )
        }
    }

    companion object {}

    abstract val rootTag: String

    // Loaded lazily on first access; a failed load is logged and leaves the list empty.
    var entries: List<Entry> = ArrayList()
        get() {
            // An empty list triggers a new load on every access, so a file with no entries is
            // reparsed each time it is read.
            if (field.isEmpty()) {
                try {
                    this.loadEntries()
                } catch (error: Exception) {
                    error.logError(
                        StringBuilderDecoder.finishMessage(
                            byteArrayOf(),
                            252,
                            StringBuilder(StringDecoder.decode(byteArrayOf(), 13)).append(this.rootTag),
                        ),
                    )
                }
            }
            return field
        }
        private set

    private val entryMap: HashMap<String, Entry> = HashMap(16)

    @Throws(IOException::class)
    abstract fun openStream(): InputStream

    val context: Context
        get() = AppComponentHolder.baseAppComponent.context()

    /**
     * Reading entries first forces the lazy load, so entryMap is filled before the lookup; a
     * missing key yields an empty string.
     */
    fun getValue(key: String): String = this.entries.let { this.entryMap[key]?.value.orEmpty() }

    @Throws(IOException::class, XmlPullParserException::class)
    fun parseEntries(parser: XmlPullParser): List<Entry> {
        // Fails unless the parser sits on the root start tag, which loadEntries ensures by
        // advancing to it first.
        parser.require(XmlPullParser.START_TAG, null, this.rootTag)
        val entryList: MutableList<Entry> = mutableListOf()
        var entry: Entry? = null

        // For example, <root><a>1</a><b>2</b></root> returns [a=1, b=2].
        while (true) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> {
                    entry?.let {
                        // A start tag met while an entry is open is consumed along with its whole
                        // subtree, through its own end tag.
                        parser.skipNestedTags()
                    }
                    entry = Entry(key = parser.name)
                }

                XmlPullParser.TEXT -> {
                    // Each text event overwrites the value, and text outside an open entry, such
                    // as whitespace between siblings, is ignored.
                    entry?.value = parser.text.orEmpty()
                }

                XmlPullParser.END_TAG -> {
                    if (parser.name == this.rootTag) return entryList
                    entry?.let {
                        entryList.add(it)
                    }
                    // Clearing the entry keeps text between sibling elements from being attached
                    // to the one just closed.
                    entry = null
                }
            }
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun loadEntries() {
        val parser: XmlPullParser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(TextDecoder.decode(byteArrayOf(), 137), false)
        this.openStream().use { input ->
            InputStreamReader(input, TextDecoder.decode(byteArrayOf(), 155)).use { reader ->
                parser.setInput(reader)
                // Skips prolog events such as the document start up to the first start tag.
                while (parser.next() != XmlPullParser.START_TAG) Unit

                val parsedEntries = this.parseEntries(parser)
                // Assigning the list and rebuilding the map in one block keeps the two in step.
                synchronized(this) {
                    this.entries = parsedEntries
                    entryMap.clear()
                    for (entry in parsedEntries) {
                        entryMap[entry.key] = entry
                    }
                }
            }
        }
    }

    class AssetListLoader(
        private val fileName: String,
        override val rootTag: String,
    ) : XmlListLoader() {
        @Throws(IOException::class)
        override fun openStream(): InputStream {
            return this.context.assets.open(this.fileName)
        }
    }
}

// Skips the current start tag together with all of its nested children.
private fun XmlPullParser.skipNestedTags() {
    if (this.eventType != XmlPullParser.START_TAG) {
        throw IllegalStateException()
    }
    // Depth counts unmatched start tags; for <a><b/></a> it goes 1, 2, 1, 0 and stops after the
    // end tag of a.
    var depth = 1
    while (depth != 0) {
        when (this.next()) {
            XmlPullParser.END_TAG -> depth--
            XmlPullParser.START_TAG -> depth++
        }
    }
}
