/*
 * Lets app.di code name app.base.di.AppComponentHolder without its package; both names mean one
 * object.
 */
package app.di

typealias AppComponentHolder = app.base.di.AppComponentHolder
