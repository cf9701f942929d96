/*
 * Declares ScaleBaseFragment as a BaseViewModel subclass with no members.
 */
package app.scale.base

import app.ui.base.mvvm.BaseViewModel

class ScaleBaseFragment : BaseViewModel()
