/*
 * Reads AppComponentHolder's component afresh on every access.
 */
package common.framework.app.core.di.holder

import app.base.di.AppComponentHolder
import app.base.di.BaseAppComponent

val baseAppComponent: BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
