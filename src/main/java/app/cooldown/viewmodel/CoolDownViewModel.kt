/*
 * Holds a progress value seeded at construction and builds a Section of three tasks. Each task
 * waits 700 ms and then lowers progress to 95, 90 and 85 percent of the value read when
 * getTaskData ran. Because that value is captured once, running the tasks does not compound the
 * reductions.
 */
package app.cooldown.viewmodel

import androidx.lifecycle.MutableLiveData
import app.config.model.Section
import app.config.model.TaskEntry
import app.ui.base.mvvm.BaseViewModel
import app.util.text.codec.StringBuilderDecoder
import kotlin.random.Random
import kotlinx.coroutines.delay
import support.strings.StringDecoder

class CoolDownViewModel : BaseViewModel() {

  val progress: MutableLiveData<Int> = MutableLiveData<Int>()

  init {
    // The range is inclusive, so the seed is any whole number from 24 through 48.
    progress.value = (24..48).random(Random)
  }

  fun getTaskData(): Section {
    // Falls back to 0 if progress is unset; for example, 40 yields task values of 38, 36 and 34.
    val initialProgress = progress.value ?: 0
    System.currentTimeMillis()
    val tasks: MutableList<TaskEntry> = mutableListOf(
        TaskEntry(StringDecoder.decode(byteArrayOf(), 254)) {
            delay(700)
            // toInt truncates, so 45 * 0.95 = 42.75 becomes 42.
            progress.value = (initialProgress * 0.95F).toInt()
            true
        },
        TaskEntry(StringBuilderDecoder.decode(byteArrayOf(), 97)) {
          delay(700)
          progress.value = (initialProgress * 0.90F).toInt()
          true
        },
        TaskEntry(StringDecoder.decode(byteArrayOf(), 58)) {
          delay(700)
          progress.value = (initialProgress * 0.85F).toInt()
          true
        }
    )
    return Section(StringBuilderDecoder.decode(byteArrayOf(), 215), "", tasks)
  }

  companion object {
    init {
      // Decoded once at class load; the result is not used.
      StringDecoder.decode(byteArrayOf(), 38)
    }
  }
}
