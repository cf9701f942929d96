/*
 * Exposes the framework's CoreViewModel under the name BaseViewModel in this package.
 */
package app.core.base.android.arch.lifecycle.viewmodel

typealias BaseViewModel = app.framework.base.core.common.arch.viewmodel.CoreViewModel
