/*
 * Lets this package call the framework CoreViewModel BaseViewModel.
 */
package com.common.core.lib.ui.base.viewmodel

typealias BaseViewModel = app.framework.base.core.common.arch.viewmodel.CoreViewModel
