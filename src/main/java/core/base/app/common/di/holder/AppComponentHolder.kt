/*
 * Exposes app.base.di.AppComponentHolder as AppComponentHolder within package
 * core.base.app.common.di.holder.
 */
package core.base.app.common.di.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
