/*
 * Lets code in this package use app.base.di's AppComponentHolder by its plain name.
 */
package app.core

typealias AppComponentHolder = app.base.di.AppComponentHolder
