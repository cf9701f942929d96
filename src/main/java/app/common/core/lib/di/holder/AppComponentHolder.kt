/*
 * Makes app.base.di.AppComponentHolder available here as plain AppComponentHolder.
 */
package app.common.core.lib.di.holder

typealias AppComponentHolder = app.base.di.AppComponentHolder
