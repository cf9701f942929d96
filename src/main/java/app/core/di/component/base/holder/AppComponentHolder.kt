/*
 * Brings app.base.di's AppComponentHolder into this package under the same name.
 */
package app.core.di.component.base.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
