/*
 * Lets code here name the framework's CoreViewModel as BaseViewModel.
 */
package app.base.viewmodel

typealias BaseViewModel = app.framework.base.core.common.arch.viewmodel.CoreViewModel
