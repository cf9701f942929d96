/*
 * Gives this package the framework's binding fragment, fixed to the plain ViewDataBinding type.
 */
package app.base.ui.fragment.binding.core

import androidx.databinding.ViewDataBinding

typealias BaseBindingFragment = app.framework.base.core.common.page.BaseBindingFragment<ViewDataBinding>
