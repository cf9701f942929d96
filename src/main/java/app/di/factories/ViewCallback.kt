/*
 * ViewCallback is TabContract.ViewCallback under a shorter name.
 */
package app.di.factories

typealias ViewCallback = TabContract.ViewCallback
