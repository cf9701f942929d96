/*
 * Fixes the framework's binding fragment to any ViewDataBinding under one name.
 */
package app.core.ui.base.page.fragment

import androidx.databinding.ViewDataBinding

typealias BaseBindingFragment = app.framework.base.core.common.page.BaseBindingFragment<ViewDataBinding>
