/*
 * Gives this package the AppComponentHolder from app.base.di under the same name.
 */
package app.core.base

typealias AppComponentHolder = app.base.di.AppComponentHolder
