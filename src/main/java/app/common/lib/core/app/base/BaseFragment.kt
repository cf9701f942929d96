/*
 * Lets this package use app.base.BaseFragment under the plain name BaseFragment.
 */
package app.common.lib.core.app.base

typealias BaseFragment = app.base.BaseFragment
