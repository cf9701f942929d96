/*
 * Loads the picker settings through the repository on the IO dispatcher when the view model is
 * created and publishes them in phraseLiveData. The view model also listens to its own lazily
 * built AwardPicker. onAwarded first sets a style for a positive amount, then, while isRunning is
 * true, reloads the settings and adds one to countLiveData. findPhrase reads whatever settings
 * were last published and returns the extra item whose label matches.
 */
package app.phrase.ui.callback

import android.util.Log
import android.widget.Toast
import app.base.framework.core.di.holder.AppComponentHolder
import app.codec.builder.core.StringBuilderHelper
import app.codec.text.core.TextDecoder
import app.mvvm.base.ApiViewModel as BaseAdapter
import dialog.award.picker.AwardPicker.AwardListener
import dialog.award.picker.AwardPicker
import dialog.award.picker.GetPhraseDataCoroutine
import dialog.award.picker.PhraseRepository
import app.phrase.model.data.ItemConfig
import app.phrase.model.data.PickerSettings
import app.phrase.model.data.RangePair
import app.phrase.model.data.RecordDetails
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import text.codec.StringDecoder

class PhraseViewModel : BaseAdapter(), AwardListener {

    val phraseLiveData = MutableLiveData<PickerSettings>()
    val itemsLiveData = MutableLiveData<RangePair>()
    val resultLiveData = MutableLiveData<RecordDetails>()
    val styleLiveData = MutableLiveData<Int>()
    val countLiveData = MutableLiveData(0)
    val phraseRepository: PhraseRepository by lazy { PhraseRepository() }

    // Picker that reports its award events back to this view model
    val awardPicker: AwardPicker by lazy {
        // The listener is set inside also, before the picker is returned, so the picker already
        // reports to this view model on its first access.
        AwardPicker().also { it.listener = this@PhraseViewModel }
    }

    init {
        launch { AdLifecycle(this@PhraseViewModel) }
        // Load the phrase data off the main thread and publish it
        launch {
            // Only the repository call runs on IO, and the value is assigned after withContext
            // returns, back in the coroutine that launch started.
            val settings = withContext(Dispatchers.IO) {
                GetPhraseDataCoroutine(phraseRepository).run()
            }
            phraseLiveData.value = settings
        }
    }

    /**
     * Volatile makes a write from another thread visible to the later read in onAwarded.
     */
    @Volatile
    var isRunning: Boolean = false

    var busy: Boolean = false

    /**
     * Returns null when no settings have been published yet or when no extra item matches. If
     * several items share the label, the first one wins.
     */
    fun findPhrase(): ItemConfig? {
        val phrase = phraseLiveData.value
        if (phrase == null) {
            Log.i(
                StringDecoder.decodeBytes(byteArrayOf(), 253),
                StringDecoder.decodeBytes(byteArrayOf(), 93)
            )
            return null
        }
        // The item whose label matches the current one
        return phrase.extras.firstOrNull { it.label == phrase.label }
    }

    override fun onAwarded(amount: Float) {
        Log.i(
            StringDecoder.decodeBytes(byteArrayOf(), 108),
            StringDecoder.decodeBytes(byteArrayOf(), 28) + isRunning +
                TextDecoder.decode(byteArrayOf(), 133) + amount
        )
        launch {
            // Only a positive amount changes the style, to 1 while running and 2 otherwise. The
            // 300 ms wait then comes before any reload.
            if (amount > 0) {
                styleLiveData.value = if (isRunning) 1 else 2
                delay(300)
            }
            if (isRunning) {
                // Reload the phrase data and count one more round
                launch {
                    val settings = withContext(Dispatchers.IO) {
                        GetPhraseDataCoroutine(phraseRepository).run()
                    }
                    phraseLiveData.value = settings
                }
                // A null count counts as 0, so null becomes 1 and 3 becomes 4.
                countLiveData.value = (countLiveData.value ?: 0) + 1
            }
        }
    }

    fun showToast(msg: String) {
        Toast.makeText(AppComponentHolder.baseAppComponent.context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only logs the award.
     */
    override fun onAward(amount: Float, count: Int, type: GameAwardType) {
        val tag = TextDecoder.decode(byteArrayOf(), 105)
        val builder = StringBuilder()
        builder.append(StringDecoder.decodeBytes(byteArrayOf(), 89))
        builder.append(amount)
        StringBuilderHelper.appendDecoded(byteArrayOf(), 226, builder, count)
        Log.i(tag, builder.append(StringDecoder.decodeBytes(byteArrayOf(), 9)).append(type).toString())
    }

    companion object {
        const val statusIdle = 0

        init {
            TextDecoder.decode(byteArrayOf(), 127)
        }
    }

}
