/*
 * Gives this package short names for three framework page types: the binding fragment (fixed to
 * ViewDataBinding), the host activity and the web fragment.
 */
package app.common.ui.page.base.core

import androidx.databinding.ViewDataBinding

typealias BaseBindingFragment = app.framework.base.core.common.page.BaseBindingFragment<ViewDataBinding>

typealias HostActivity = app.framework.base.core.common.page.HostActivity

typealias WebFragment = app.framework.base.core.common.page.WebFragment
