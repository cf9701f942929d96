/*
 * Same alias of app.base.di.AppComponentHolder, for code in the sdk component package.
 */
package app.platform.sdk.core.base.component

typealias AppComponentHolder = app.base.di.AppComponentHolder
