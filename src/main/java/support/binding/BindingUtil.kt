/*
 * Gives the binding of a view inflated from a data-binding layout, typed as the caller's T.
 */
package support.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object BindingUtil {
    @JvmStatic
    fun <T : ViewDataBinding> bind(view: View): T? = DataBindingUtil.bind(view)
}
