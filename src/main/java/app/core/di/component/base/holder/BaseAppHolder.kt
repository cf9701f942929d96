/*
 * Gives app.base.di's AppComponentHolder a second name, BaseAppHolder, in this package.
 */
package app.core.di.component.base.holder

typealias BaseAppHolder = app.base.di.AppComponentHolder
