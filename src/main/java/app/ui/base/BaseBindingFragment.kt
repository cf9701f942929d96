/*
 * Names the framework's BaseBindingFragment fixed to the general ViewDataBinding type.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding

typealias BaseBindingFragment = app.framework.base.core.common.page.BaseBindingFragment<ViewDataBinding>
