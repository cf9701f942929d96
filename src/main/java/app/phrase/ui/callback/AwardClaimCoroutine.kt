/*
 * Settles one phrase answer. When the info store accepts it, counters are updated and saved, an
 * award coefficient may be rolled, and the award picker's listener and dialog are told the
 * outcome. Otherwise the view model shows a toast. Either way, viewModel.busy is cleared at the
 * end.
 */
package app.phrase.ui.callback

import androidx.fragment.app.FragmentActivity
import app.data.EventBroadcaster
import app.coin.progress.reward.CoinBalance
import dialog.award.picker.AwardPicker
import app.phrase.model.data.ItemConfig
import app.phrase.model.data.RecordDetails
import app.lottie.codec.Base64Decoder
import com.mc.cpyr.lib_common.dialog.GameAwardType

suspend fun awardClaimCoroutine(
    viewModel: PhraseViewModel,
    record: RecordDetails,
    item: ItemConfig,
    ctx: FragmentActivity
) {
    val store = viewModel.phraseRepository.getInfoDao()
    if (store.checkAnswer(record.title, item.label)) {
        val correct = record.title == item.label
        viewModel.itemsLiveData.value?.let { items ->
            val (stats, bounds) = items
            stats.hits++
            if (correct) {
                stats.misses++
                stats.evictions++
            }
            bounds.lowerBound++
            if (correct) bounds.upperBound++
            viewModel.phraseRepository.getInfoDao().saveStats(stats)
            viewModel.phraseRepository.getInfoDao().saveBounds(bounds)
            // Reassigning the same pair re-emits it to LiveData observers, and setValue must run
            // on the main thread.
            viewModel.itemsLiveData.value = items
        }
        if (!correct) {
            EventBroadcaster.reportError(Base64Decoder.decodeBase64(byteArrayOf(), 0x58))
        }
        val state = viewModel.awardPicker

        // This is computed after hits was incremented, so capacity 10 with hits now 9 gives 1.
        // With no items it is 0.
        val remaining = viewModel.itemsLiveData.value?.let { (stats, _) ->
            stats.capacity - stats.hits
        } ?: 0
        var coefficient = 0f
        // The coefficient stays 0 for a wrong answer or when nothing remains.
        if (correct && remaining > 0) {
            coefficient = CoinBalance.ensureConfig().rollReward(
                false
            )
        }
        state.awardType = if (correct) {
            GameAwardType.GOLD
        } else {
            GameAwardType.PHRASE_ERROR
        }

        state.listener?.let { l ->
            l.onAward(coefficient, remaining, state.awardType)
        }
        state.showAward(
            coefficient,
            ctx,
        )
    } else {
        viewModel.showToast(Base64Decoder.decodeBase64(byteArrayOf(), 0xFF))
    }

    viewModel.busy = false
}
