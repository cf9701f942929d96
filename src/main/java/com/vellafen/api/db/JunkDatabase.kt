/*
 * Declares a Room database with two DAO accessors and hands out one shared instance of it.
 */
package com.vellafen.api.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.base.di.AppComponentHolder
import app.cache.api.ItemFactory
import app.cache.api.ItemRepository
import app.cache.util.DirectoryHelper

/** The downloaded junk-rule database: the rule details and the summary of the rule set. */
abstract class JunkDatabase : RoomDatabase() {

    abstract fun scanResultItemDetailRecordDao(): ItemRepository

    abstract fun summaryDao(): ItemFactory

    companion object {
        /**
         * Built on first use; Kotlin's lazy is synchronized by default, so concurrent first
         * callers still share one database, named by the app directory path.
         */
        private val lazyInstance by lazy {
            Room.databaseBuilder(
                AppComponentHolder.baseAppComponent.application,
                JunkDatabase::class.java,
                DirectoryHelper.getDirectoryHolder().appDir
            ).build()
        }

        @JvmStatic
        fun getInstance(): JunkDatabase = lazyInstance
    }
}
