/*
 * Describes a flow as an origin, a style, an ordered list of path strings and optional sense
 * parameters, and turns the path strings into a step-ordered name list and a name-to-entry map the
 * first time any query needs them. Every public query calls parser() first, so the parsed state
 * and the cached flow key are built once and reused afterwards. Each path string is split into a
 * path name and an ad name. Equality and hashing rest only on the flow key.
 */
package com.tz.gg.appproxy.config.bean

import stringguard.runtime.StringDecoder
import textguard.runtime.builder.keyed.core.BuilderTexts
import textguard.runtime.codec.keyed.core.TextDecoder
import java.io.Serializable

class FlowPath(
    val from: String,
    val style: String,
    val paths: List<String>,
    val senseParams: String = ""
) : Serializable {


    /**
     * Transient, so Java deserialization leaves these fields null instead of running their
     * initializers; the null-tolerant checks in parser() allow for that.
     */
    @Transient
    private var pathNames = mutableListOf<String>()

    @Transient
    private var pathHash = mapOf<String, PathEntry>()

    @Transient
    private var _flowKey: String = ""


    val flowKey: String
        get() {
            parser()
            return _flowKey
        }

    /**
     * A single-entry map holding the flow key, rebuilt on every access.
     */
    val param: Map<String, String>
        get() {
            return mapOf(
                StringDecoder.decode(byteArrayOf(), 232) to flowKey
            )
        }


    private fun parser() {
        // Parses only once: a non-empty map means the work is already done, and with no paths
        // nothing is built.
        if (paths.isNotEmpty() && pathHash.isNullOrEmpty()) {
            val hash = HashMap<String, PathEntry>()
            pathNames = mutableListOf()
            paths.forEach {
                val entity = if (!it.isNullOrEmpty()) {
                    // Only the first two pieces are used: a split into [a, b, c] gives path name a
                    // and ad name b, and a single piece gives an empty ad name.
                    val items = it.split(StringDecoder.decode(byteArrayOf(), 144))
                    when {
                        items.isEmpty() -> PathEntry("", "")
                        items.size == 1 -> PathEntry(items[0], "")
                        items.size > 1 -> PathEntry(items[0], items[1])
                        else -> PathEntry("", "")
                    }
                } else PathEntry("", "")
                // A duplicate path name keeps only its last entry in the map, but each occurrence
                // still takes a step in pathNames, so step numbers follow the list as given.
                hash[entity.pathName] = entity
                pathNames.add(entity.pathName)
            }
            pathHash = hash
        }

        if (_flowKey.isNullOrEmpty()) {
            // Blank or whitespace-only sense parameters become an empty segment.
            val sense = senseParams.trim().takeIf { !it.isNullOrEmpty() } ?: ""
            _flowKey = paths.joinToString(StringDecoder.decode(byteArrayOf(), 181)) { it }
            // key is "<from, style and sense params joined>/<paths joined>"
            _flowKey = arrayOf(from, style, sense).joinToString(TextDecoder.decode(byteArrayOf(), 40)) { it } + '/' + _flowKey
        }
    }

    fun containsPath(path: String): Boolean {
        parser()
        // Empty names are rejected because blank path strings are stored under the empty name.
        if (path.isEmpty()) return false
        return pathHash.contains(path)
    }

    fun containsStep(step: Int): Boolean {
        return containsPath(getStepPath(step))
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so a subclass instance never compares equal.
        if (FlowPath::class.java != other?.javaClass) return false


        other as FlowPath

        parser()
        other.parser()
        return flowKey == other.flowKey
    }

    fun getPathAdName(path: String): String {
        parser()
        if (path.isEmpty()) return ""
        return pathHash[path]?.adName ?: ""
    }

    fun getStepAdName(step: Int): String {
        return getPathAdName(getStepPath(step))
    }

    fun getStepPath(step: Int): String {
        parser()
        // Steps are 1-based: with three paths, step 3 reads index 2, while step 0 or 4 gives an
        // empty string, which containsStep and getStepAdName then treat as absent.
        val stepIndex = step - 1
        var path = ""
        if (stepIndex in 0 until pathNames.size) {
            path = pathNames[stepIndex]
        }
        return path
    }

    override fun hashCode(): Int {
        parser()
        // Derived from the flow key alone, matching what equals compares.
        return flowKey.hashCode() * 31
    }

    data class PathEntry(
        val pathName: String,
        val adName: String
    ) {
        override fun equals(other: Any?): Boolean {
            return this === other ||
                    other is PathEntry && pathName == other.pathName
                    && adName == other.adName
        }

        override fun hashCode(): Int {
            var result = pathName.hashCode()
            result = 31 * result + adName.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 187)).append(pathName)
                .append(TextDecoder.decode(byteArrayOf(), 252)).append(adName)
            return BuilderTexts.appendDecoded(byteArrayOf(-101), 178, builder)
        }
    }

}
