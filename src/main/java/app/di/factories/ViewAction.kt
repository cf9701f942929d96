/*
 * Base type for actions that subclasses implement by binding to a view.
 */
package app.di.factories

import android.view.View

abstract class ViewAction {
    abstract fun bindView(view: View)
}
