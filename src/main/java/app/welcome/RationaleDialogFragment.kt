package app.welcome

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import app.common.base.ui.dialog.BaseBindingDialog
import com.vellafen.vest.blue47wifi.R

/** Tells why the app asks for its permissions; the code of the button pressed is its result. */
class RationaleDialogFragment : BaseBindingDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.open_permission_rationale)
            .setPositiveButton(android.R.string.ok) { _, which -> setResultCode(which) }
            .create()
}
