/*
 * Lets this package use app.base.di's AppComponentHolder without its full path.
 */
package app.core.lib.android.base.host

typealias AppComponentHolder = app.base.di.AppComponentHolder
