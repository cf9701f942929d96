/*
 * Fetches the base app component from AppComponentHolder on every read.
 */
package com.common.base.app.component.di

import app.base.di.AppComponentHolder
import app.base.di.BaseAppComponent

val baseAppComponent: BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
