/*
 * Gives this package the same framework binding fragment, typed to ViewDataBinding.
 */
package app.base.ui.kit.page.fragment

import androidx.databinding.ViewDataBinding

typealias BaseBindingFragment = app.framework.base.core.common.page.BaseBindingFragment<ViewDataBinding>
