/*
 * Returns the binding already attached to a view, or creates one from the view's layout.
 */
package lib.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object BindingUtils {

    fun bind(view: View): ViewDataBinding? = DataBindingUtil.bind(view)
}
