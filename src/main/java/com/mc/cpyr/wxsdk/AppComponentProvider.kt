/*
 * Exposes the base app component's provide() result as a no-argument function for lazy
 * initialization.
 */
package com.mc.cpyr.wxsdk

import core.base.app.common.di.holder.AppComponentHolder

internal class AppComponentProvider : () -> Any? {

    companion object {
        val instance = AppComponentProvider()
    }

    override fun invoke(): Any? = AppComponentHolder.baseAppComponent.provide()
}
