/*
 * A Room database holds the TileKey table at schema version 2. A migration of three SQL statements
 * lifts files from version 1. Each call to getInstance builds a new database with the decoded name
 * and that migration. It never assigns the lateinit instance field, so that field must be set
 * elsewhere before it is read, or reading it throws.
 */
package com.tz.gg.zz.popup.entity

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.common.text.codec.strings.StringCodec
import app.cache.dao.ItemDao
import app.cache.dao.TileKey
import oOOoOoO0.oOOO0oO0.ooOoooO_2

@Database(
    entities = [TileKey::class],
    version = 2,
    exportSchema = false
)
abstract class ScenesBatteryDatabase : RoomDatabase() {
    abstract fun batteryDao(): ItemDao

    companion object {
        lateinit var instance: ScenesBatteryDatabase

        /**
         * This is decoded once, when the companion object is initialized, and is used as the
         * database file name.
         */
        val name: String = StringCodec.decode(byteArrayOf(), 163)

        fun getInstance(context: Context): ScenesBatteryDatabase {
            return Room.databaseBuilder(
                context,
                ScenesBatteryDatabase::class.java,
                name
            )
                .addMigrations(MIGRATION_1_2)
                .build()
        }

        /**
         * Room runs this only when it opens a file at version 1. The three statements run in
         * order, so each one can rely on the changes made by the one before it.
         */
        private val MIGRATION_1_2 = object : Migration(
            1,
            2
        ) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(StringCodec.decode(byteArrayOf(), 132))
                database.execSQL(StringCodec.decode(byteArrayOf(), 84))
                database.execSQL(StringCodec.decode(byteArrayOf(), 147))
            }
        }

        init {
            // The decoded value is not used.
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 78)
        }
    }
}
