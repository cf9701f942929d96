/*
 * Provides one shared Room database of gallery items. It is opened lazily from the application
 * context on the first getDatabase() call, and galleryDao() hands out its item DAO.
 */
package com.vellafen.gallery.datebase

import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.item.dao.ItemDao
import app.framework.base.lib.common.holder.AppComponentHolder
import app.shared.text.codec.impl.ByteStringDecoder
import codec.strings.StringDecoder

abstract class GalleryDataBase : RoomDatabase() {

    abstract fun getGalleryDao(): ItemDao

    fun galleryDao(): ItemDao = getGalleryDao()

    companion object {

        val name = ByteStringDecoder.decode(byteArrayOf(), 134)

        // Evaluated once per process, and later calls reuse the same instance. An empty decoded
        // name picks an in-memory store instead of a named file, and a version change wipes the
        // data rather than migrating it.
        val databaseLazy = lazy {
            val context = AppComponentHolder.baseAppComponent.getApplication().applicationContext
            (if (name.isEmpty()) Room.inMemoryDatabaseBuilder(context, GalleryDataBase::class.java)
            else Room.databaseBuilder(context, GalleryDataBase::class.java, name)).apply {
                allowMainThreadQueries()
                fallbackToDestructiveMigration()
            }.build()
        }

        fun getDatabase(): GalleryDataBase = databaseLazy.value

        init {
            // Decoded once at class load; the result is not used
            StringDecoder.decode(byteArrayOf(), 107)
        }

    }

}
