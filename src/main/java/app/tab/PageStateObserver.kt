/*
 * Applies a Result2 to the given TabPageFragment: a payload is shown in the content container,
 * otherwise the page is reset and the result's message is shown.
 */
package app.tab

import androidx.core.view.isVisible
import app.model2.ActionConsumer
import app.model2.Result2
import app.process.util.FragmentNavigator

class PageStateObserver<T>(val args: TabPageFragment) : ActionConsumer<Result2<T>> {
    override fun accept(result: Result2) {
        if (result.payload != null) {
            args.binding.errorLayout.isVisible = false
            FragmentNavigator.instance.replace(
                args.binding.contentContainer, args.childFragmentManager, result.payload, ""
            )
        } else {
            args.resetState()
            args.binding.loadingView.isVisible = false
            // A null message clears the text rather than showing "null".
            args.binding.messageText.text = result.message ?: ""
        }
    }
}
