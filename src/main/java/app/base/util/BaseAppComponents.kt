/*
 * A top-level shortcut that reads the base component from AppComponentHolder on each access.
 */
package app.base.util

import app.base.di.AppComponentHolder
import app.base.di.BaseAppComponent

val baseAppComponent: BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
