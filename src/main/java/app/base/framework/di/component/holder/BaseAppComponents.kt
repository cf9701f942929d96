/*
 * Top-level shortcut to the holder's component; throws if init has not run.
 */
package app.base.framework.di.component.holder

import app.base.di.AppComponentHolder
import app.base.di.BaseAppComponent

val baseAppComponent: BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
