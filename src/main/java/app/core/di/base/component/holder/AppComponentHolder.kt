/*
 * Short local name for the AppComponentHolder in app.base.di.
 */
package app.core.di.base.component.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
