/*
 * Keeps shared ad-loading state in one lazily created instance: observable results, id lists, long
 * values, and registered consumers and filters. Identity lookups go through the current payload of
 * entries, so they yield null until entries holds a result. putLong and addFilter return the same
 * instance, so calls can be chained.
 */
package app.ad.load.impl

import app.model2.ActionConsumer
import app.model2.Mapper
import app.model2.Result2
import ad.slot.model.AdResult
import app.ad.load.impl.rules.model.AdStatus
import ad.slot.model.support.AdIdentity
import ad.slot.model.support.AdRequest
import ad.slot.model.support.EntryList
import app.text.internal.codec.bytes.ByteStringDecoder
import shared.lifecycle.LiveData2

 class RuleBuilder private constructor() {
    // region Singleton

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to instance() get the
         * same RuleBuilder.
         */
        private val lazyInstance = lazy { RuleBuilder() }

        init {
            // Decoded once at class load; the result is not kept
            ByteStringDecoder.decode(byteArrayOf(), 35)
        }

        fun instance(): RuleBuilder {
            return lazyInstance.value
        }
    }

    // endregion

    val entries: LiveData2<Result2<EntryList>> = LiveData2()

    val status: LiveData2<Result2<AdStatus>> = LiveData2()

    val viewFilters: LiveData2<Result2<String>> = LiveData2()

    val includedIds: MutableList<String> = mutableListOf()

    val excludedIds: MutableList<String> = mutableListOf()

    val loadedIds: MutableList<String> = mutableListOf()

    val longValues: MutableMap<String, Long> = mutableMapOf()

    var consumers: MutableList<ActionConsumer<AdResult<AdRequest>>> = mutableListOf()

    var filters: MutableList<Mapper<AdIdentity, Boolean>> = mutableListOf()

    var initialized: Boolean = false

    var active: Boolean = false

    fun findIdentity(name: String): AdIdentity? {
        // Passes 0 as the second argument; null when there is no entry list or no match.
        return entryList()?.findEntry(name, 0)
    }

    fun entryList(): EntryList? {
        return entries.current()?.payload
    }

    fun putLong(name: String, value: Long): RuleBuilder {
        // A repeated name overwrites its earlier value.
        longValues[name] = value
        return this
    }

    fun addFilter(predicate: Mapper<AdIdentity, Boolean>): RuleBuilder {
        filters.add(predicate)
        return this
    }
}
