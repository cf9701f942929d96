/*
 * Names CoreViewModel BaseViewModel, so code can import it from core.viewmodel.
 */
package core.viewmodel

typealias BaseViewModel = app.framework.base.core.common.arch.viewmodel.CoreViewModel
