/*
 * Reads the base app component from AppComponentHolder on every access.
 */
package com.base.framework.common.app

import app.base.di.AppComponentHolder
import app.base.di.BaseAppComponent

val baseAppComponent: BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
