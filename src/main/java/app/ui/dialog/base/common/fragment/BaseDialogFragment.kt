package app.ui.dialog.base.common.fragment

import androidx.fragment.app.DialogFragment

/** A dialog page that can be waited on until it is ready to be used. */
abstract class BaseDialogFragment : DialogFragment() {
    abstract suspend fun awaitReady()
}
