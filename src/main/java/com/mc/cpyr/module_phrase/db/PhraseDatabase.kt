/*
 * A Room database with one entity, ServerRecord, at version 1, that exposes a PhraseDataSource. It
 * is a process-wide single instance, built the first time get() is called, using the application
 * context from AppComponentHolder. The database is filled from an asset file, allows queries on
 * the main thread, and is dropped and rebuilt when the schema version changes.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.base.core.lib.component.holder.AppComponentHolder
import app.phrase.data.PhraseDataSource
import app.settings.model.ServerRecord
import app.lottie.codec.Base64Decoder
import codec.strings.StringDecoder

@Database(
    entities = [ServerRecord::class],
    version = 1
)
abstract class PhraseDatabase : RoomDatabase() {

    /**
     * Room generates the implementation of this accessor.
     */
    abstract fun dataSource(): PhraseDataSource

    companion object {
        /**
         * By default lazy is synchronized, so concurrent first calls build only one instance.
         */
        private val databaseLazy = lazy {
            AppComponentHolder
                .baseAppComponent
                .application
                .applicationContext
                .let { context ->
                    Room.databaseBuilder(
                        context,
                        PhraseDatabase::class.java,
                        Base64Decoder.decodeBase64(byteArrayOf(), 50)
                    )
                        .createFromAsset(
                            StringDecoder.decodeBytes(
                                byteArrayOf(),
                                156
                            )
                        )
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()
                }
        }

        // Decoded when the class is loaded; the value is not kept.
        init {
            StringDecoder.decodeBytes(byteArrayOf(), 181)
        }

        /**
         * The first call builds the database, so AppComponentHolder's application must already be
         * set by then.
         */
        fun get() = databaseLazy.value
    }
}
