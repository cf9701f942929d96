/*
 * Makes the app.base.di AppComponentHolder available under this package.
 */
package app.lottie.di

typealias AppComponentHolder = app.base.di.AppComponentHolder
