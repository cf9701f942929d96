/*
 * Fixes the framework fragment's binding type to plain ViewDataBinding under a short name.
 */
package app.core.fragment

import androidx.databinding.ViewDataBinding

typealias BaseBindingFragment = app.framework.base.core.common.page.BaseBindingFragment<ViewDataBinding>
