/*
 * Gives BaseBindingDialogFragment over any ViewDataBinding the shorter name BaseDialog.
 */
package com.mc.cpyr.lib_common.dialog

import androidx.databinding.ViewDataBinding
import app.dialog.reward.BaseBindingDialogFragment

typealias BaseDialog = BaseBindingDialogFragment<ViewDataBinding>
