/*
 * Short local names for the framework's binding fragment over ViewDataBinding and its host
 * activity.
 */
package app.base.core.kit.ui.page

import androidx.databinding.ViewDataBinding

typealias BaseBindingFragment = app.framework.base.core.common.page.BaseBindingFragment<ViewDataBinding>

typealias HostActivity = app.framework.base.core.common.page.HostActivity
