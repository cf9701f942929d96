/*
 * Acts as a click listener that switches the Wi-Fi password field between masked and plain text
 * and swaps the visibility icon to match. It reads the dialog's binding again on every click.
 */
package app.network.dialog

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.network.dialog.WifiPasswordDialog.Companion.getBinding
import wifi.R

internal class PasswordVisibilityToggle(private val holder: WifiPasswordDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // The check compares instances, so any transformation other than the shared password mask,
        // including none, counts as visible and gets masked.
        if (getBinding(holder).passwordEdit.transformationMethod == PasswordTransformationMethod.getInstance()) {
            getBinding(holder).passwordEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
            getBinding(holder).visibilityIcon.setImageResource(R.drawable.wifi_icon_input_visible)
        } else {
            getBinding(holder).passwordEdit.transformationMethod = PasswordTransformationMethod.getInstance()
            getBinding(holder).visibilityIcon.setImageResource(R.drawable.wifi_icon_input_invisible)
        }
        // Keep the cursor at the end after switching the transformation
        getBinding(holder).passwordEdit.setSelection(getBinding(holder).passwordEdit.text.length)
    }
}
