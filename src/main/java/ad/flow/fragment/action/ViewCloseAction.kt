/*
 * Adapts a view callback so that invoking it closes its ActionOwner.
 */
package ad.flow.fragment.action

import android.view.View

class ViewCloseAction(val owner: ActionOwner) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.close()
    }
}
