package lib.binding

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object BindingHelper {

    /** Sets [layoutId] as the content of [activity] and returns its binding. */
    @JvmStatic
    fun <T : ViewDataBinding> setContentView(activity: Activity, @LayoutRes layoutId: Int): T =
        DataBindingUtil.setContentView(activity, layoutId)
}
