/*
 * Shows a short toast from a fragment. requireContext throws when the fragment is not attached.
 */
package app.kit.common.util.ext.fragment

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.toast(text: CharSequence) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
}
