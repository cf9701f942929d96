/*
 * Reacts to view-state changes for a BaseFragment. SuccessState and IdleState only null-check the
 * fragment. A TextMessage with non-null text is logged under the fragment's simple class name and
 * shown as a custom info toast. Any other value, null included, matches no branch and is ignored.
 */
package app.base

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.common.lib.core.base.ui.AppComponentHolder
import app.common.lib.core.tools.log.LoggerSDK
import es.dmoral.toasty.R
import es.dmoral.toasty.Toasty
import java.util.Objects

class StateObserver<T>(val fragment: BaseFragment) : Observer<Any> {

    override fun onChanged(newState: Any?) {
        when (newState) {
            is SuccessState -> Objects.requireNonNull(fragment)
            is IdleState -> Objects.requireNonNull(fragment)
            is TextMessage -> {
                Objects.requireNonNull(fragment)
                newState.text?.let { message ->
                    LoggerSDK.forTag(fragment.javaClass.simpleName).log(message)
                    Objects.requireNonNull(fragment)
                    // Uses the application context, so showing the toast does not need the
                    // fragment's own context.
                    AppComponentHolder.baseAppComponent.application().let { app ->
                        Toasty.custom(app, message,
                            AppCompatResources.getDrawable(app, R.drawable.ic_info_outline_white_24dp),
                            ContextCompat.getColor(app, R.color.infoColor),
                            ContextCompat.getColor(app, R.color.defaultTextColor), 0,
                            true, true).show()
                    }
                }
            }
        }
    }
}
