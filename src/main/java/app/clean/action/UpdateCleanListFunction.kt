/*
 * Rebuilds the summary from a new list, setting both end and start to the sum of the items'
 * timeout, then republishes it through state.
 */
package app.clean.action

import app.model3.Settings2 as TxCleanModel
import app.viewmodel.ListViewModel

/**
 * 更新列表，重新统计总大小和已选大小
 */
class UpdateCleanListFunction(
    val host: FeedPresenter
) : (ArrayList<TxCleanModel>) -> Unit {
    override fun invoke(
        listData: ArrayList<TxCleanModel>
    ) {
        val fragment = host.fragment
        val model = fragment.mModel as ListViewModel
        model.summary.items = ArrayList()
        val summary = model.summary
        summary.end = 0L
        summary.start = 0L
        // For timeouts 10 and 20, end and start both become 30.
        for (item in listData) {
            val current = model.summary
            current.end += item.timeout
            current.start += item.timeout
        }
        // items is a fresh empty list here, so clear changes nothing before addAll copies listData
        // in.
        model.summary.items?.clear()
        model.summary.items?.addAll(listData)
        model.state.value = model.summary
    }
}
