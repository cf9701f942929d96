/*
 * Reacts to each change in the selection list by rewriting the count label and syncing the
 * select-all button with the fragment's documents. The selection counts as complete only when the
 * list is non-empty and its size equals the document count.
 */
package app.batch.select

import androidx.lifecycle.Observer
import app.R
import app.lottie.codec.Base64Decoder
import app.lottie.text.StringBuilderHelper

/**
 * 更新已选数量与全选按钮背景状态
 * 分全部选中与非全选两种背景
 */
class SelectAllObserver<T>(val fragment: DocumentSortFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // The cast throws if the observed value is not a List.
        val listData = t as List<*>
        fragment.mBinding.countText.text =
            StringBuilderHelper.builderFor(byteArrayOf(), 128, fragment.mBinding.countText)
                .append(Base64Decoder.decodeBase64(byteArrayOf(), 41))
                .append(listData.size).append('个').toString()
        // An empty selection never counts as full, and when documents is null its size is null, so
        // the comparison is false.
        if (listData.isNotEmpty() &&
            listData.size == fragment.documents?.size
        ) {
            // 全部选择
            fragment.mBinding.selectAllButton.setBackgroundResource(R.drawable.cleanup_box_select_all_selet)
            fragment.selectMode = true
            fragment.adapter.notifyDataSetChanged()
        } else {
            fragment.mBinding.selectAllButton.setBackgroundResource(R.drawable.cleanup_box_select_all_nor)
            fragment.selectMode = false
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
