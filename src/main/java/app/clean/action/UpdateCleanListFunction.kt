package app.clean.action

import app.module.tx.model.TxCleanModel
import app.viewmodel.ListViewModel

/**
 * 更新列表，重新统计总大小和已选大小
 */
class UpdateCleanListFunction(
    val host: CleanListObserver
) : (ArrayList<TxCleanModel>) -> Unit {
    override fun invoke(
        listData: ArrayList<TxCleanModel>
    ) {
        val fragment = host.cleanFragment
        val model = fragment.mModel as ListViewModel
        model.summary.items = ArrayList()
        val summary = model.summary
        summary.totalSize = 0L
        summary.selectedSize = 0L
        for (item in listData) {
            val current = model.summary
            current.totalSize += item.size
            current.selectedSize += item.size
        }
        model.summary.items?.clear()
        model.summary.items?.addAll(listData)
        model.summaryData.update(model.summary)
    }
}
