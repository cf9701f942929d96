/*
 * Names the DI component holder type for this package.
 */
package app.framework.core.di.component.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
