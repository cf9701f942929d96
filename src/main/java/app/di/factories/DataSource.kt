/*
 * A short name in this package for AppServices.DataSource.
 */
package app.di.factories

typealias DataSource = AppServices.DataSource
