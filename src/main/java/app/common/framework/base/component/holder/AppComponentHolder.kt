/*
 * Lets this package name the shared AppComponentHolder without its package.
 */
package app.common.framework.base.component.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
