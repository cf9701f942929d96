/*
 * Adds obtain to ParamStore, which hands the key straight to the store's get.
 */
package app.support.ext.kotlin.store.args

import com.base.core.app.ui.params.ParamStore

fun ParamStore.obtain(key: String): Any? = get(key)
