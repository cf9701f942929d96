/*
 * Casts each value to PickerSettings and pushes its rewards and extras into the fragment's two
 * list adapters. On first use it creates the adapters and attaches them; on later emissions it
 * swaps in the data and calls notifyDataSetChanged. The adapters live on the fragment, and their
 * null check is what separates the first emission from later ones. After both lists refresh, it
 * removes the hint view and replaces the fragment's job with a new coroutine launched on the
 * fragment's scope.
 */
package app.phrase.ui.callback

import androidx.lifecycle.Observer
import app.game.phrase.adapter.PhraseAdapter
import app.game.phrase.adapter.PhraseAnswerAdapter
import app.phrase.model.data.PickerSettings
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.launch

/**
 * 监听整个 PickerSettings 的变化：
 * - 第一次：创建两个 RecyclerView 的 Adapter，绑定到 binding。
 * - 后续：直接更新 adapter 的 dataSource 并刷新。
 * - 无论是否首次，都会取消上一个协程任务并重新启动。
 */
class PhraseListObserver <T> (private val phraseFragment: PhraseFragment) : Observer<T> {
    override fun onChanged(value: T) {

        val settings = value as PickerSettings

        // —— recyclerView 的 adapter —— //
        val upperAdapter = phraseFragment.adapter
        if (upperAdapter == null) {
            phraseFragment.adapter = PhraseAdapter(settings.rewards)
            phraseFragment.getBinding().recyclerView.apply {
                adapter = phraseFragment.adapter
            }
        } else {
            upperAdapter.phrases = settings.rewards
            upperAdapter.notifyDataSetChanged()
        }

        // —— gridRecyclerView 的 adapter —— //
        val gridAdapter = phraseFragment.gridAdapter
        if (gridAdapter == null) {
            phraseFragment.gridAdapter = PhraseAnswerAdapter(settings.extras)
            phraseFragment.getBinding().gridRecyclerView.apply {
                adapter = phraseFragment.gridAdapter
            }

            // 绑定点击监听
            phraseFragment.gridAdapter?.listener = phraseFragment.ItemClickListener()
        } else {
            gridAdapter.items = settings.extras
            gridAdapter.notifyDataSetChanged()
        }

        // —— 取消上一个任务并重新启动 —— //
        phraseFragment.removeHintView()

        // The previous job is cancelled before its reference is overwritten. Otherwise it would
        // lose its only handle here and keep running beside the new one.
        phraseFragment.job?.cancel()
        phraseFragment.job = phraseFragment.scope.launch { PhraseFragmentCoroutine(phraseFragment) }
    }
}
