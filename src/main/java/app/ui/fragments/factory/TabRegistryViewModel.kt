/*
 * Empty view model that only inherits BaseViewModel's behaviour.
 */
package app.ui.fragments.factory

import app.ui.base.mvvm.BaseViewModel

class TabRegistryViewModel:BaseViewModel()
