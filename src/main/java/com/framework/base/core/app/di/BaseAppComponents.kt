/*
 * Returns the base app component from AppComponentHolder each time it is read.
 */
package com.framework.base.core.app.di

import app.base.di.AppComponentHolder
import app.base.di.BaseAppComponent

val baseAppComponent: BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
