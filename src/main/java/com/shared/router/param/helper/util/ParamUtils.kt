/*
 * Fetches the value stored under key from a ParamStore through its get.
 */
package com.shared.router.param.helper.util

import com.base.core.app.ui.params.ParamStore

object ParamUtils {
    @JvmStatic
    fun getParam(store: ParamStore, key: String): Any? = store.get(key)
}
