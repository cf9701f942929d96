/*
 * Names the framework BaseBindingFragment, fixed to ViewDataBinding, for this package.
 */
package app.common.view.fragment.binding.base

import androidx.databinding.ViewDataBinding

typealias BaseBindingFragment = app.framework.base.core.common.page.BaseBindingFragment<ViewDataBinding>
