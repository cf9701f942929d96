/*
 * Aliases the framework binding fragment under this package, keeping its binding type.
 */
package com.common.core.base.fragment.binding

typealias BaseBindingFragment<T, VM> = app.framework.base.core.common.page.BaseBindingFragment<T>
