package app.framework.base.core.common.arch.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Root of the app's view models.
 */
abstract class CoreViewModel : ViewModel()
