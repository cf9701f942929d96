/*
 * Reads the base app component from the shared holder on every access.
 */
package app.framework.component.base.core.holder

import app.base.di.AppComponentHolder
import app.base.di.BaseAppComponent

val baseAppComponent: BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
