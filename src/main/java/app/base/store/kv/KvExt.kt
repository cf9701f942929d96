package app.base.store.kv

import core.common.base.util.pref.store.AppPrefs

// Stores the value under this key
fun String.putBool(value: Boolean) = AppPrefs.putBoolean(this, value)
