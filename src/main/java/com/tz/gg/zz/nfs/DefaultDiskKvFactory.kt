/*
 * Holds two lazily built stores, a file-backed key-value store for the given context and a
 * PrefStore.
 */
package com.tz.gg.zz.nfs

import android.content.Context
import app.di.factories.PrefStore
import app.di.factories.StorageBase

class DefaultDiskKvFactory(private val context: Context) : StorageBase() {
    val diskKv by lazy { FileDiskKv(context) }
    val factoryLazy by lazy { PrefStore() }
}
