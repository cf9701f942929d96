/*
 * Clears the fragment's disposable reference when run, as an Rx completion action.
 */
package app.di.factories

import io.reactivex.rxjava3.functions.Action

class ClearStoreTask(val fragment: TabNewsFeedFragment) : Action {
    override fun run() {
        fragment.disposable = null
    }
}
