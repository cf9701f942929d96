/*
 * Top-level shortcut to the holder's component; throws if init has not run.
 */
package app.base.di.dagger.core.holder

import app.base.di.AppComponentHolder
import app.base.di.BaseAppComponent

val baseAppComponent: BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
